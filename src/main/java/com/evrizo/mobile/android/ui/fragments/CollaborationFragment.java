package com.evrizo.mobile.android.ui.fragments;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.AvatarImages;
import com.evrizo.mobile.android.NotificationHandler;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Lists active chat sessions. The hosting activity must implement SessionSelectListener, because
 * row taps cast getActivity() to it.
 */
public class CollaborationFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SessionAdapter adapter;
    public View emptyView;


    /**
     * Implemented by the hosting activity. The bundle carries the keys "id" and "displayname".
     */
    public interface SessionSelectListener {
        void onSessionSelected(Bundle sessionBlock);
    }

    /**
     * One row of the imsessions table, as read in refreshSessions.
     */
    public final class SessionData {
        public String sessionId;
        public String displayName;
        public String localCpt;
        public long lastTime; // The time of the last message
    }

    /**
     * Whenever the list holds at least one real session, its last entry is a footer: a
     * CollaboationSession with null data, shown with view type 2.
     */
    public final class SessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<CollaboationSession> sessions;

        public class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

            public TextView unreadText, lastMessage, messageCount, nameView;
            public String sessionId;
            public ImageView photo;
            public String localCpt;
            public View itemView;
            public CollaboationSession session;

            // Used by the footer, which has no session views
            public SessionViewHolder(View itemView, int viewType) {
                // Leaves every view field null, so nothing may bind data to a footer holder.
                super(itemView);
            }

            public SessionViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                photo = itemView.findViewById(R.id.contact_row_photo);
                nameView = itemView.findViewById(R.id.contact_row_name);
                unreadText = itemView.findViewById(R.id.imsession_rom_unread);
                lastMessage = itemView.findViewById(R.id.imsession_row_last_message);
                messageCount = itemView.findViewById(R.id.NumberOfMessages);

                View btnJoinMeet = itemView.findViewById(R.id.btn_join_meet);
                btnJoinMeet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                // Set click listeners
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows of type COLLABORATION do not open a session.
                        if (session.type == CollaboationSession.TYPE.COLLABORATION) {
                            return;
                        }

                        // The display name is read back from the row's TextView rather than from
                        // SessionData.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", sessionId);
                        bundle.putString("displayname", nameView.getText().toString());

                        ((SessionSelectListener) SessionAdapter.this.getFragment()
                                .getActivity()).onSessionSelected(bundle);
                    }
                });
                itemView.setOnCreateContextMenuListener(this);
            }

            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                if (session.type == CollaboationSession.TYPE.COLLABORATION) {
                    return;
                }
            }

            @Override
            public void onClick(View v) {

                if (this.session.type == CollaboationSession.TYPE.COLLABORATION) {
                    return;
                }

                SessionSelectListener listener = (SessionSelectListener) SessionAdapter.this.getFragment()
                        .getActivity();
                nameView.getText().toString();
            }
        }

        public final class FooterViewHolder extends SessionViewHolder {
            public FooterViewHolder(View item, int viewType) {
                super(item, viewType);
            }
        }

        public SessionAdapter() {
            super();
        }

        public CollaborationFragment getFragment() {
            return CollaborationFragment.this;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer appended by refreshSessions. For example, 3 sessions
            // plus the footer give size 4, and position 3 returns type 2.
            if (sessions.size() == position + 1) { // The footer we add manually
                return 2;
            }
            return 1;
        }

        /**
         * Rebuilds the whole list from the provider. Without an activity the list becomes empty
         * and the empty view is shown. Touches views, so it must run on the main thread.
         */
        public void refreshSessions() {
            ArrayList<CollaboationSession> temp = new ArrayList<>();
            Cursor cursor;
            if (getActivity() != null) {
                // Only active sessions, newest first.
                cursor = getActivity().getContentResolver().query(ContactsProvider.imsessionsUri, null, "active = 1", null, "time DESC");
                SessionData data;
                while (cursor.moveToNext()) {
                    data = new SessionData();
                    data.localCpt = cursor.getString(cursor.getColumnIndex("localCpt"));
                    data.sessionId = cursor.getString(cursor.getColumnIndex("cid"));
                    data.displayName = cursor.getString(cursor.getColumnIndex("dispName"));
                    cursor.getString(cursor.getColumnIndex("remoteCpt"));
                    data.lastTime = cursor.getLong(cursor.getColumnIndex("time"));
                    String replyTo = cursor.getString(cursor.getColumnIndex("replyTo"));

                    boolean chatEnabled = "1".equals((cursor.getString(cursor.getColumnIndex("remoteCpt"))));
                    temp.add(new CollaboationSession(data));
                }
                cursor.close();
            }
            this.sessions = temp;
            // Checked before the footer is appended, so the footer never counts as a session.
            if (sessions.size() == 0)
                CollaborationFragment.this.emptyView.setVisibility(View.VISIBLE);
            else
                CollaborationFragment.this.emptyView.setVisibility(View.GONE);
            // The comparator sets the final order after the SQL ordering. The footer is added
            // afterwards so that it stays last and the comparator never sees its null data.
            Collections.sort(this.sessions, new CollaborationSessionComparator());
            if (sessions.size() > 0)
                this.sessions.add(new CollaboationSession(null));
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SessionViewHolder holder;
            View roundedView;
            // Type 2 is the footer. Type 1 and any other value get a session row.
            switch (viewType) {
                case 1:
                    roundedView = LayoutInflater.from(parent.getContext())//
                            .inflate(R.layout.im_sessions_row, parent, false);
                    holder = new SessionViewHolder(roundedView);
                    break;
                case 2:
                    roundedView = LayoutInflater.from(parent.getContext())//
                            .inflate(R.layout.rounded_list_footer, parent, false);
                    // The view type argument is ignored by the footer constructor.
                    holder = new FooterViewHolder(roundedView, 0);
                    break;
                default:
                    roundedView = LayoutInflater.from(parent.getContext())//
                            .inflate(R.layout.im_sessions_row, parent, false);
                    holder = new SessionViewHolder(roundedView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Footer holders have no views to bind.
            if (getItemViewType(position) != 2) {
                SessionViewHolder holder = (SessionViewHolder) viewHolder;

                CollaboationSession sessionData = sessions.get(position);
                holder.session = sessionData;

                // Clears the photo left over from a recycled row before this row's image is
                // loaded.
                holder.photo.setImageDrawable(null);

                // The join button is hidden on every row.
                holder.itemView.findViewById(R.id.btn_join_meet).setVisibility(View.GONE);

                if (holder.session.type != CollaboationSession.TYPE.COLLABORATION) {

                    // Non-COLLABORATION entries carry SessionData in data.
                    SessionData session = (SessionData) sessionData.data;

                    holder.sessionId = session.sessionId;
                    holder.localCpt = session.localCpt;

                    holder.photo.setTag(holder.sessionId);
                    AvatarImages.loadContactImage(holder.sessionId, holder.photo, R.drawable.evrizo_theme_photo_frame, null);

                    holder.nameView.setText(session.displayName);

                    // Messages are matched by the session column against localCpt, not against the
                    // cid. The count is shown only when it is above zero. INVISIBLE keeps the row
                    // layout unchanged.
                    Cursor cursor = getActivity().getContentResolver().query(ContactsProvider.immessagesUri, new String[]{"isRead"}, "session = ? AND isRead = 1",
                            new String[]{session.localCpt}, null);
                    if (cursor.getCount() > 0) {
                        holder.messageCount.setText("" + cursor.getCount());
                        holder.messageCount.setVisibility(View.VISIBLE);
                    } else
                        holder.messageCount.setVisibility(View.INVISIBLE);
                    cursor.close();

                    // Latest message of the session
                    cursor = getActivity().getContentResolver().query(ContactsProvider.immessagesUri, null, "session = ? ",
                            new String[]{session.localCpt}, "time DESC LIMIT 1");
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        holder.lastMessage.setText(AppUtils.formatShortDateTime(new Date(cursor.getLong(cursor.getColumnIndex("time"))), getActivity()));
                        String message = cursor.getString(cursor.getColumnIndex("mData"));
                        // Only the text after the last newline is shown, trimmed. For example,
                        // "Hi\nSee you" shows "See you".
                        if (message.contains("\n"))
                            message = message.substring(message.lastIndexOf("\n")).trim();
                        holder.unreadText.setText(message);
                    }
                    cursor.close();
                }
            }
        }

        @Override
        public int getItemCount() {
            // Stays null until the first refreshSessions.
            if (sessions == null)
                return 0;
            return sessions.size();
        }
    }

    /**
     * Wraps a row of the list. The constructor always sets CHAT; null data marks the footer.
     */
    public static final class CollaboationSession {
        public enum TYPE {
            COLLABORATION,
            CHAT
        }

        public final TYPE type;
        public final Object data;

        public CollaboationSession(SessionData data) {
            this.data = data;
            this.type = TYPE.CHAT;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.activity_chat_list, container, false);

        recyclerView = fragmentView.findViewById(R.id.rv_chat_list);
        // Item changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        emptyView = fragmentView.findViewById(R.id.empty);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SessionAdapter();
        recyclerView.setAdapter(adapter);

        registerForContextMenu((View) recyclerView);

        return fragmentView;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Ids 0, 1 and 2 are consumed here; all others go to the superclass.
        switch (item.getItemId()) {

            case 2:
                String sBinderId = item.getIntent().getStringExtra("binderId");
                break;

            case 0:
            case 1:
                break;

            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registrations made in onResume, so no refresh runs while paused.
        if (getActivity() != null) {
            getActivity().getContentResolver().unregisterContentObserver(sessionObserver);
            getActivity().getContentResolver().unregisterContentObserver(messageObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list once on resume, since the observers only react to later changes.
        adapter.refreshSessions();
        if (getActivity() != null) {
            // Both observers also watch descendant URIs, and both only refresh the list.
            getActivity().getContentResolver().registerContentObserver(ContactsProvider.imageUri, true, sessionObserver);
            getActivity().getContentResolver().registerContentObserver(ContactsProvider.immessagesUri, true, messageObserver);
            ((MainFragmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.menu_chat_sessions));
            NotificationHandler.cancelNotification(12);
        }
    }


    /**
     * With a null handler, onChange may arrive off the main thread, so the refresh is posted to
     * the main thread.
     */
    public final ContentObserver sessionObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            EvrizoApplication.Companion.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.refreshSessions();
                }
            });
        }
    };

    public final ContentObserver messageObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            EvrizoApplication.Companion.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.refreshSessions();
                }
            });
        }
    };

}
