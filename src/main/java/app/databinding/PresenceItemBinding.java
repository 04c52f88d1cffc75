/*
 * Binds one presence row: a status line with a coloured dot, a note, a timed text and an avatar,
 * filled from a user and a PresenceViewHolder. Setters store the value, set a dirty bit under the
 * instance lock (0x1 details, 0x2 user, 0x4 full invalidation) and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 * Two IndexClickListeners route clicks back through onItemSelected by index: the avatar opens date
 * and time pickers, and the row applies a presence update and closes the activity.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.IndexClickListener;
import logging.Logger2;
import app.presence2.DateSetListener;
import app.presence2.PresenceViewHolder;
import app.presence2.TimeSetListener;

import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.viewmodels.DeferredActionRunnable;

import java.util.Calendar;

public final class PresenceItemBinding extends UserBaseBinding implements IndexClickListener.IndexCallback {

    /**
     * Only the image view is mapped by id, to slot 5; slots 0 to 4 are read below as the root
     * layout and the four views handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final IndexClickListener rootClickCallback;
    @NonNull
    public final IndexClickListener timedClickCallback;

    /**
     * Starts with every bit set, so a rebind is pending even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    public PresenceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots from the inflated root, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PresenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4]);
        // The view tags are cleared once the views are mapped; setRootTag then tags the root with
        // this binding.
        this.presenceText.setTag(null);
        this.menuAvatar.setTag(null);
        this.noteText.setTag(null);
        this.timedText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Index 1 marks the row and index 2 the avatar; onItemSelected dispatches on these
        // numbers.
        this.rootClickCallback = new IndexClickListener(this, 1);
        this.timedClickCallback = new IndexClickListener(this, 2);
        // Sets 0x4 and requests a rebind, so the first pass fills every view and also attaches
        // both click listeners.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for id 2 or 20 fails its cast with a ClassCastException; any
        // other id returns false.
        switch (variableId) {
            case 2:
                setUser((UserActivity) variable);
                return true;
            case 20:
                setDetails((PresenceViewHolder) variable);
                return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setUser(@Nullable UserActivity User) {
            // The field is written outside the lock; only the dirty bit is set under it.
            this.menuUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setDetails(@Nullable PresenceViewHolder Details) {
            this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass works from these locals, so a setter that runs during the pass only sets
        // bits for the next pass.
        PresenceViewHolder details = this.details;
        UserActivity user = menuUser;
        // Masks 0x1 and 0x4, meaning details changed or a full invalidation. For example, after
        // only setDetails the flags are 0x1, so this is non-zero, while the user mask 0x6 gives
        // zero and the user texts are left alone.
        long detailsDirtyFlags = dirtyFlags & 0x5L;
        String userName = null;
        Drawable detailsPresenceImage;
        String detailsTimedValue;
        int detailsNoteVisibility;
        if (detailsDirtyFlags != 0) {
            boolean detailsHasNote;
            // With details present, the dot colour and note visibility come from
            // details.binding.menuUser rather than the user local, and the timed text is cleared
            // to an empty string. Without details the image and timed text stay null and the note
            // is hidden.
            if (details != null) {
                // green dot when the user is available, red otherwise
                if (details.binding.menuUser.enabled) {
                    detailsPresenceImage = details.itemView.getContext().getDrawable(R.drawable.ic_presence_green);
                } else {
                    detailsPresenceImage = details.itemView.getContext().getDrawable(R.drawable.ic_presence_red);
                }
                detailsHasNote = !TextUtils.isEmpty(details.binding.menuUser.note);
                detailsTimedValue = "";
            } else {
                detailsHasNote = false;
                detailsPresenceImage = null;
                detailsTimedValue = null;
            }
            if (detailsDirtyFlags != 0) {
                dirtyFlags |= detailsHasNote ? 0x10L : 0x8L;
            }
            detailsNoteVisibility = detailsHasNote ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the view update below runs under the
            // same 0x5 test as this branch.
            detailsNoteVisibility = 0;
            detailsPresenceImage = null;
            detailsTimedValue = null;
        }
        // Masks 0x2 and 0x4, meaning the user changed or a full invalidation; a null user leaves
        // name and note null, which clears both texts.
        long userDirtyFlags = 0x6L & dirtyFlags;
        String userNote;
        if (userDirtyFlags != 0 && user != null) {
            userName = user.value;
            userNote = user.note;
        } else {
            userNote = null;
        }
        // batch finished
        if ((0x5L & dirtyFlags) != 0) {
            TextView view = this.presenceText;
            if (detailsPresenceImage != null) {
                // setCompoundDrawablesRelative draws with the bounds already set on the drawable,
                // so they are sized to its intrinsic width and height first; a null image removes
                // the start drawable.
                detailsPresenceImage.setBounds(0, 0, detailsPresenceImage.getIntrinsicWidth(),
                        detailsPresenceImage.getIntrinsicHeight());
            }
            // Only the start drawable is replaced; the top, end and bottom drawables are passed
            // back unchanged.
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(detailsPresenceImage, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            this.noteText.setVisibility(detailsNoteVisibility);
            TextViewBindingAdapter.setText(this.timedText, detailsTimedValue);
        }
        if (userDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.presenceText, userName);
            TextViewBindingAdapter.setText(this.noteText, userNote);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidation, because the callback objects are
            // final and never change.
            this.menuAvatar.setOnClickListener(timedClickCallback);
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId ) {
        // localize variables for thread safety
        PresenceViewHolder details = this.details;
        if (details != null) {
            Logger2.track("click", "timed");
            // details.calendar is reset to now, while the time picker opens 30 minutes ahead: at
            // 14:45 it opens on 15:15, and at 23:50 on 00:20 as Calendar rolls the hour over.
            details.calendar = Calendar.getInstance();
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.MINUTE, 30);
            AppCompatActivity activity;
            // The time picker is created and stored on the view holder but not shown here; only
            // the date picker below is shown, with a listener that also receives the view holder.
            details.timePicker = new TimePickerDialog(details.activity, new TimeSetListener(details),
                    instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(activity = details.activity));
            // With no date given, this DatePickerDialog constructor opens on the current date.
            DatePickerDialog dialog = new DatePickerDialog(activity);
            dialog.setOnDateSetListener(new DateSetListener(details));
            dialog.show();
        }
    }
    public final void _internalCallbackOnItemSelected1(int sourceId ) {
        // localize variables for thread safety
        PresenceViewHolder details = this.details;
        if (details != null) {
            // The intent goes straight to PersonalPresenceManager rather than being broadcast; it
            // carries the current name and availability and sets the timed value to "never".
            Intent intent = new Intent("INTENT_UPDATE_PRESENCE");
            UserBaseBinding binding = details.binding;
            intent.putExtra("set_act", binding.menuUser.name);
            intent.putExtra("set_timed", "never");
            intent.putExtra("set_availability", binding.menuUser.enabled);
            intent.setPackage("com.example.mobile.android.app");
            PersonalPresenceManager.getInstance().applyIntentUpdate(intent);
            EvrizoApplication application = EvrizoApplication.instance;
            // in power save mode the activity is closed with a delay
            if (((PowerManager) EvrizoApplication.Companion.getAppContext().getSystemService("power")).isPowerSaveMode()) {
                EvrizoApplication.Companion.postDelayed(new DeferredActionRunnable(details, 8), 700);
                return;
            }
            details.activity.finish();
        }
    }

    //callback functions
    @Override
    public final void onItemSelected(int sourceId) {
        // Index 2 comes from the avatar listener and index 1 from the row listener; any other
        // index does nothing.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnItemSelected(sourceId);
                break;
            }
            case 1: {
                _internalCallbackOnItemSelected1(sourceId);
                break;
            }
        }
    }

}
