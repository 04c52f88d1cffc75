/*
 * Holds the views of one chat row and offers a copy item in its context menu. A nested movement
 * method is shared by all message text views; it keeps links clickable but swallows the release
 * that ends a long press, so the press can open the menu without also opening the link.
 */
package app.calls;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ChatsManager;

public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    /**
     * Decides which views are looked up: information rows find only messageText, so timestamp and
     * photo stay null for them.
     */
    public final ChatsManager.MessageType messageType;
    public TextView messageText;
    public TextView timestamp;
    public ImageView photo;

    public MessageViewHolder(final View view, final ChatsManager.MessageType messageType) {
        super(view);
        this.messageType = messageType;
        // Outgoing and incoming rows use the same ids, each found in its own layout.
        if (messageType == ChatsManager.MessageType.OUTGOING_MESSAGE) {
            final TextView messageText = (TextView)view.findViewById(R.id.message);
            this.messageText = messageText;
            this.timestamp = (TextView)view.findViewById(com.evrizo.mobile.android.tele2.R.id.timestamp);
            this.photo = (ImageView)view.findViewById(com.evrizo.mobile.android.tele2.R.id.contact_row_photo);
        }
        else if (messageType == ChatsManager.MessageType.INCOMING_MESSAGE) {
            final TextView messageText2 = (TextView)view.findViewById(R.id.message);
            this.messageText = messageText2;
            this.timestamp = (TextView)view.findViewById(com.evrizo.mobile.android.tele2.R.id.timestamp);
            this.photo = (ImageView)view.findViewById(com.evrizo.mobile.android.tele2.R.id.contact_row_photo);
        }
        else if (messageType == ChatsManager.MessageType.INFORMATION_MESSAGE) {
            this.messageText = (TextView)view.findViewById(R.id.message);
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Information rows get no menu, and chat rows get one only when the text is non-empty.
        if (this.messageType != ChatsManager.MessageType.INFORMATION_MESSAGE) {
            final String string = this.messageText.getText().toString();
            if (!TextUtils.isEmpty(string)) {
                contextMenu.setHeaderTitle(com.evrizo.mobile.android.tele2.R.string.message);
                // The copy item, id 101, carries the text in the "message" extra for whoever
                // handles the selection.
                final MenuItem add = contextMenu.add(0, 101, 0, com.evrizo.mobile.android.tele2.R.string.context_menu_copy);
                final Bundle bundle = new Bundle();
                bundle.putString("message", string);
                add.setIntent(new Intent().putExtras(bundle));
            }
        }
    }

    public static final class LongPressLinkMovementMethod extends LinkMovementMethod {
        /**
         * One instance serves every message view, so downTime holds the most recent press across
         * all of them.
         */
        public static final LongPressLinkMovementMethod instance;
        public long downTime;
        public long longPressTimeout;

        static {
            final LongPressLinkMovementMethod instance2 = new LongPressLinkMovementMethod();
            // The timeout is read once, when the class loads.
            instance2.longPressTimeout = ViewConfiguration.getLongPressTimeout();
            instance = instance2;
        }

        // A release after a long press is consumed so the link is not opened
        @Override
        public boolean onTouchEvent(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
            final int action = motionEvent.getAction();
            // With a 500 ms timeout, down at 1000 and up at
            // 1600 is consumed, while up at 1300 reaches the link handler.
            if (action == MotionEvent.ACTION_DOWN) {
                this.downTime = System.currentTimeMillis();
            }
            // Only the up action is compared; down, move and cancel still go to
            // LinkMovementMethod.
            if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - this.downTime >= this.longPressTimeout) {
                return true;
            }
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
    }
}
