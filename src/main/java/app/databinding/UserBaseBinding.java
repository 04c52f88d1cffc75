/*
 * Abstract binding for a presence or user row that holds a presence view holder and a user
 * activity as public fields, along with four views from the layout. Subclasses implement
 * setDetails and setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presence2.PresenceViewHolder;

import com.evrizo.mobile.android.UserActivity;

public abstract class UserBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public PresenceViewHolder details;
    public UserActivity menuUser;
    public final TextView presenceText;
    public final ImageView menuAvatar;
    public final TextView noteText;
    public final TextView timedText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public abstract void setDetails(PresenceViewHolder presenceViewHolder);

    public abstract void setUser(UserActivity userActivity);

    public UserBaseBinding(DataBindingComponent bindingComponent, View root, TextView presenceView2, ImageView imgPresence, TextView nameView, TextView detailView) {
        // Registers zero observable local fields with ViewDataBinding, so no local field of this
        // binding reports changes.
        super(bindingComponent, root, 0);
        // Parameters land in differently named fields: presenceView2 becomes presenceText,
        // imgPresence becomes menuAvatar, nameView becomes noteText and detailView becomes
        // timedText. Subclasses pass views by position.
        this.presenceText = presenceView2;
        this.menuAvatar = imgPresence;
        this.noteText = nameView;
        this.timedText = detailView;
    }
}
