/*
 * Shows chat messages in a RecyclerView with three row kinds: outgoing, incoming and information.
 * getItemViewType maps each message type to 0, 1 or 2, and onCreateViewHolder inflates the
 * matching layout and tags the holder with that type. onBindViewHolder fills the text and, for
 * chat rows, the sender's photo. Photos come from bitmapCache, keyed by sender. On a miss an
 * asynchronous contact lookup starts, and its AvatarConsumer fills the cache and sets the photo if
 * the row still shows that sender.
 */
package app.calls;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.ChatsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ChatFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Written only by AvatarConsumer and never cleared in this class, so entries last as long as
     * the adapter.
     */
    public final HashMap<String, Bitmap> bitmapCache;
    /**
     * Held by reference; submitList clears and refills this same list.
     */
    public final ArrayList<ChatFragment.ChatMessage> messages;

    public MessageAdapter(final ArrayList<ChatFragment.ChatMessage> messages) {
        this.bitmapCache = new HashMap<String, Bitmap>();
        this.messages = messages;
    }

    /**
     * Replaces the shown messages with list (ChatFragment passes a copy of the view model's list)
     * and redraws.
     */
    public void submitList(final java.util.List<ChatFragment.ChatMessage> list) {
        this.messages.clear();
        this.messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public int getItemViewType(final int n) {
        // An empty list or an unmatched type returns -1, which onCreateViewHolder treats like 2
        // and inflates the information layout.
        if (this.messages.size() > 0) {
            switch (this.messages.get(n).type) {
                case INCOMING_MESSAGE: {
                    return 1;
                }
                case OUTGOING_MESSAGE: {
                    return 0;
                }
                case INFORMATION_MESSAGE: {
                    return 2;
                }
                default: {
                    break;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final MessageViewHolder messageViewHolder = (MessageViewHolder)viewHolder;
        final ChatFragment.ChatMessage message = this.messages.get(n);
        final TextView timestamp = messageViewHolder.timestamp;
        final ImageView photo = messageViewHolder.photo;
        final TextView messageText = messageViewHolder.messageText;
        // The switch uses the holder's type, fixed when it was created from getItemViewType, not
        // the message's own type.
        final ChatsManager.MessageType messageType = messageViewHolder.messageType;
        switch (messageType) {
            case INFORMATION_MESSAGE: {
                // The displayed body comes from message.id.
                messageText.setText(message.id);
                messageText.setMovementMethod(MessageViewHolder.LongPressLinkMovementMethod.instance);
                break;
            }
            case OUTGOING_MESSAGE:
            case INCOMING_MESSAGE: {
                messageText.setText(message.id);
                messageText.setMovementMethod(MessageViewHolder.LongPressLinkMovementMethod.instance);
                // message.text goes into the timestamp view.
                timestamp.setText(message.text);
                timestamp.setVisibility(View.VISIBLE);
                photo.setVisibility(View.VISIBLE);
                // Only chat rows register the copy context menu; information rows never do.
                messageViewHolder.itemView.setOnCreateContextMenuListener(messageViewHolder);
                break;
            }
            default: {
                break;
            }
        }
        if (message.type != ChatsManager.MessageType.INFORMATION_MESSAGE) {
            final String sender = message.sender;
            // The tag records which sender the photo belongs to now; AvatarConsumer checks it so a
            // late result for a recycled row is not shown there.
            photo.setTag(sender);
            final HashMap<String, Bitmap> bitmapCache = this.bitmapCache;
            if (bitmapCache.containsKey(sender)) {
                photo.setImageBitmap(bitmapCache.get(message.sender));
                // A cached sender returns early, so no lookup starts.
                return;
            }
            // The photo is cleared first so a recycled row does not keep the previous sender's
            // picture while loading.
            photo.setImageDrawable(null);
            // An empty sender skips the lookup and keeps the photo empty.
            if (!TextUtils.isEmpty(message.sender)) {
                EvrizoApplication instance = EvrizoApplication.instance;
                // The lookup runs on the io scheduler and delivers on the main thread where views
                // can be changed; each bind before the cache is filled starts another lookup for
                // the same sender.
                CombinedContactLoader.loadCombinedContact(EvrizoApplication.AppContext.getMainThreadInstance(), message.sender, true).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AvatarConsumer(this, photo, message.sender, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n == 0) {
            return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_message, viewGroup, false), ChatsManager.MessageType.OUTGOING_MESSAGE);
        }
        if (n == 1) {
            return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_message_received, viewGroup, false), ChatsManager.MessageType.INCOMING_MESSAGE);
        }
        return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_message_info, viewGroup, false), ChatsManager.MessageType.INFORMATION_MESSAGE);
    }

    /**
     * Receives a sender's contact on the main thread: its picture is kept in the adapter's
     * bitmapCache under the sender and shown in the row's photo. A failed lookup leaves the photo
     * empty.
     */
    public static final class AvatarConsumer implements io.reactivex.rxjava3.core.Observer<CombinedContactInfo> {
        public final MessageAdapter adapter;
        public final ImageView photo;
        public final String sender;
        public final int kind;

        public AvatarConsumer(final MessageAdapter adapter, final ImageView photo, final String sender, final int kind) {
            this.adapter = adapter;
            this.photo = photo;
            this.sender = sender;
            this.kind = kind;
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
        }

        @Override
        public void onNext(final CombinedContactInfo contactInfo) {
            // A contact without a bitmap caches nothing, so the next bind of that sender looks it
            // up again.
            if (contactInfo.bitmap != null) {
                adapter.bitmapCache.put(sender, contactInfo.bitmap);
                // The bitmap is cached even when the row now shows someone else, so later binds of
                // this sender reuse it.
                if (sender.equals(photo.getTag())) {
                    photo.setImageBitmap(contactInfo.bitmap);
                }
            }
        }

        @Override
        public void onError(final Throwable throwable) {
        }

        @Override
        public void onComplete() {
        }
    }
}
