/*
 * Binding for a call history row that stores its detail view model and contact but binds no
 * expressions, so executeBindings only clears the pending flags. invalidateAll sets the flags to 4
 * and requests a rebind. hasPendingBindings then reports true until the next executeBindings
 * resets them to zero. The static table maps layout view ids to array slots 1 through 26 and
 * leaves slot 0 unmapped. The constructor forwards every view to ContactDetailBinding unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.calls.CallLogItem;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class CallHistoryItemBinding extends ContactDetailBinding {
    /**
     * Lookup from view id to its index in the bound-view array, 26 entries numbered 1 to 26,
     * filled once in the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, where 0 means nothing to bind. invalidateAll is the only method that
     * makes it non-zero, and the setters never touch it.
     */
    public long mDirtyFlags;

    /**
     * Only stores the view model in the parent's field. It raises no dirty bit and requests no
     * rebind.
     */
    @Override
    public final void setDetailViewModel(CallLogItem detailViewModel) {
        this.detailViewModel = detailViewModel;
    }

    /**
     * Stores the contact the same way, without marking anything pending.
     */
    @Override
    public final void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    static {
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.content, 1);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.item_details_layout, 2);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.unread_tag, 3);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.presence_icon_text, 4);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.image1, 5);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.comhist_list_item_caller_name, 6);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.comhist_list_item_layout, 7);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.unread_badge, 8);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.comhist_list_item_caller_type, 9);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.comhist_list_item_call_time, 10);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.iv_list_item_type, 11);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.divider1, 12);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.second_action_button, 13);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.swipe_delete_layout, 14);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.delete, 15);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.divider, 16);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.undo, 17);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.media_bar, 18);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.elapsed_time, 19);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.seekbar, 20);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.loading_progress, 21);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.duration, 22);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.media_bar_action_speaker, 23);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.media_bar_action_callback, 24);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.media_bar_action_user_detail, 25);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.contact_divider, 26);
    }

    /**
     * Passes every view to ContactDetailBinding in the same order. This class keeps no view
     * references of its own.
     */
    public CallHistoryItemBinding(DataBindingComponent bindingComponent, View root, TextView nameView, TextView presenceView, TextView statusView, LinearLayout actionsLayout, View divider, View forwardView, View backView, TextView leadingText, TextView trailingText, CircleImageView avatarView, ImageView photoFrameView, LinearLayout content, ImageView imgDial, ImageView imgResume, ImageView imgPause, ImageView imgStop, DiscreteSeekBar seekBar, LinearLayout mediaBar, ImageView imageView, TextView textView) {
        super(bindingComponent, root, nameView, presenceView, statusView, actionsLayout, divider, forwardView, backView, leadingText, trailingText, avatarView, photoFrameView, content, imgDial, imgResume, imgPause, imgStop, seekBar, mediaBar, imageView, textView);
    }

    /**
     * With no expressions, resetting the flags is the whole bind. Doing it under the same monitor
     * as invalidateAll and hasPendingBindings keeps the three in step.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any earlier value with exactly 4, then asks the framework to schedule
     * executeBindings, which clears it again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No binding expression reads a variable, so none is set by id; the typed setters above
        // are the way to store them.
        return false;
    }

    /**
     * No observable fields are registered, so every change report is declined with false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
