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
    public PresenceViewHolder mDetails;
    public UserActivity mUser;
    public final TextView detailView;
    public final ImageView presenceView;
    public final TextView qrView;
    public final TextView statusView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public abstract void setDetails(PresenceViewHolder presenceViewHolder);

    public abstract void setUser(UserActivity userActivity);

    public UserBaseBinding(DataBindingComponent bindingComponent, View root, TextView presenceView2, ImageView imgPresence, TextView nameView, TextView detailView) {
        super(bindingComponent, root, 0);
        // Parameters land in differently named fields: presenceView2 becomes detailView,
        // imgPresence becomes presenceView, nameView becomes qrView and detailView becomes
        // statusView. Subclasses pass views by position.
        this.detailView = presenceView2;
        this.presenceView = imgPresence;
        this.qrView = nameView;
        this.statusView = detailView;
    }
}
