/*
 * Binds one scheduled-event row: it maps eleven views from the inflated layout, pushes the event's
 * texts and visibilities into them, and routes two clicks back through itself. The event and the
 * list view model arrive through setEvent and setSummaryViewModel. Each setter sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those flags under a
 * lock and refreshes only the views the set bits cover. Clicks on the actions layout and the close
 * button reach onItemSelected through IndexClickListener with ids 1 and 2. These open the event's
 * details or join its meeting through the view model's activity.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.EventTextFormatter;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.fragments.EventDetailsFragment;
import com.evrizo.mobile.android.ui.viewmodels.EventListViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.IndexClickListener;

import java.util.Date;

public final class ScheduleEventBinding extends EventSummaryBinding implements IndexClickListener.IndexCallback {
    /**
     * Fills slots 9 and 10 of the eleven-entry array that mapBindings builds. Slots 0 to 8 are the
     * views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the event changed, bit 2 the view model changed, and bit 4 a full rebind. The
     * value starts at -1, so every bit is set until invalidateAll in the constructor narrows it to
     * 4.
     */
    public long dirtyFlags;
    public final IndexClickListener infoClickListener;
    public final IndexClickListener playClickListener;

    static {
        sViewsWithIds.put(R.id.schedule_time_layout, 9);
        sViewsWithIds.put(R.id.conference_info_layout, 10);
    }

    public ScheduleEventBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the size of the view array, and the casts in the next constructor index it from 0
        // to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private ScheduleEventBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (LinearLayout) objArr[0], (ImageButton) objArr[8], (ImageView) objArr[5], (LinearLayout) objArr[7], (TextView) objArr[1]);
        // Layouts mapped by id but not bound
        RelativeLayout conferenceInfoLayout = (RelativeLayout) objArr[10];
        RelativeLayout scheduleTimeLayout = (RelativeLayout) objArr[9];
        this.dirtyFlags = -1L;
        // The bound views' tags are reset to null once mapBindings has located them. setRootTag
        // then ties the root view to this binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.actionsLayout.setTag(null);
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.detailsLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are the values onItemSelected receives, so they must match its branches.
        this.playClickListener = new IndexClickListener(this, 1);
        this.infoClickListener = new IndexClickListener(this, 2);
        // Leaves only bit 4 set and schedules the first pass, and that pass is the one that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override // app.ui.click.IndexClickListener.IndexCallback
    public final void onItemSelected(int position) {
        EventListViewModel eventListViewModel;
        EventView eventView;
        if (position == 1) {
            eventListViewModel = this.mSummaryViewModel;
            eventView = this.mEvent;
            if (eventListViewModel != null) {
                EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("eventViewObj", eventView);
                eventDetailsFragment.setArguments(bundle);
                ((MainFragmentActivity) eventListViewModel.activity).showFragment(eventDetailsFragment, true);
            }
            return;
        }
        if (position != 2) {
            return;
        }
        eventListViewModel = this.mSummaryViewModel;
        eventView = this.mEvent;
        if (eventListViewModel != null) {
            // The shared formatter is created lazily, with a null listener, the first time a join
            // is requested.
            if (EventTextFormatter.instance == null) {
                EventTextFormatter eventTextFormatter = new EventTextFormatter();
                eventTextFormatter.listener = null;
                EventTextFormatter.instance = eventTextFormatter;
            }
            EventTextFormatter.instance.joinMeeting(eventListViewModel.activity, eventView);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // The flags are copied and zeroed under the lock. A setter that runs during the pass then
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventView eventView = this.mEvent;
        EventListViewModel eventListViewModel = this.mSummaryViewModel;
        Date startDate = null;
        String conferenceInfo = null;
        int conferenceInfoVisibility = 0;
        String endTime;
        String title;
        String startTime;
        String location;
        int iconVisibility;
        int detailsVisibility;
        // Mask 7 means any change. The texts need bit 1 or bit 4 (mask 5), while the details
        // visibility also reacts to the view model (bit 2).
        if ((j & 7) != 0) {
            long j2 = j & 5;
            int i;
            if (j2 != 0) {
                boolean zIsConference;
                if (eventView != null) {
                    zIsConference = eventView.isRecurrence();
                    conferenceInfo = eventView.formattedRecurrenceText;
                    Date endDate = eventView.endDate;
                    EvrizoApplication instance = EvrizoApplication.instance;
                    endTime = AppUtils.formatTime(endDate, EvrizoApplication.MainThread.getInstance());
                    title = eventView.getOrganiser();
                    startTime = AppUtils.formatTime(eventView.startDate, EvrizoApplication.MainThread.getInstance());
                    location = eventView.title;
                } else {
                    endTime = null;
                    title = null;
                    startTime = null;
                    location = null;
                    conferenceInfo = null;
                    zIsConference = false;
                }
                if (j2 != 0) {
                    j |= zIsConference ? 320L : 160L;
                }
                // Recurring events show the icon (VISIBLE) and otherwise hide it with GONE. The
                // recurrence text uses INVISIBLE instead, so it keeps its space.
                iconVisibility = zIsConference ? 0 : 8;
                i = zIsConference ? 0 : 4;
            } else {
                endTime = null;
                title = null;
                startTime = null;
                location = null;
                conferenceInfo = null;
                // With only the view model changed (j = 2), mask 5 is clear. These null texts and
                // zero visibilities are then never applied to the views.
                iconVisibility = 0;
                i = 0;
            }
            // startDate is read even when only the view model changed, so isStartingSoon is
            // checked against the current event.
            if (eventView != null) {
                startDate = eventView.startDate;
            }
            boolean zIsStartingSoon;
            if (eventListViewModel != null) {
                zIsStartingSoon = eventListViewModel.isStartingSoon(startDate);
            } else {
                zIsStartingSoon = false;
            }
            if ((j & 7) != 0) {
                j |= zIsStartingSoon ? 16L : 8L;
            }
            // For example, if isStartingSoon returns true, detailsLayout becomes VISIBLE (0). A
            // false result, or no view model, makes it GONE (8).
            detailsVisibility = zIsStartingSoon ? 0 : 8;
            conferenceInfoVisibility = i;
        } else {
            endTime = null;
            title = null;
            startTime = null;
            location = null;
            detailsVisibility = 0;
            iconVisibility = 0;
        }
        // titleText shows the recurrence text, subtitleText the organiser, dateText the title,
        // countText the end time and durationText the start time (as EventItemViewHolder updates
        // them); the view names do not follow the content.
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, conferenceInfo);
            this.titleText.setVisibility(conferenceInfoVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindingAdapter.setText(this.dateText, location);
            TextViewBindingAdapter.setText(this.countText, endTime);
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.durationText, startTime);
        }
        // Listeners are attached only when bit 4 is set, which happens through invalidateAll, so
        // the setters alone never reattach them.
        if ((j & 4) != 0) {
            this.actionsLayout.setOnClickListener(this.playClickListener);
            this.closeButton.setOnClickListener(this.infoClickListener);
        }
        if ((j & 7) != 0) {
            this.detailsLayout.setVisibility(detailsVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bit 4 replaces any pending bits. That is still
            // complete, because masks 5 and 7 both include 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for id 18 or 30 throws
        // ClassCastException.
        switch (variableId) {
            case 18:
                setEvent((EventView) variable);
                return true;
            case 30:
                setSummaryViewModel((EventListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override // app.databinding.EventSummaryBinding
    public final void setEvent(EventView eventView) {
        // The field is set before the flag, so the pass that requestRebind schedules reads the new
        // event.
        this.mEvent = eventView;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override // app.databinding.EventSummaryBinding
    public final void setSummaryViewModel(EventListViewModel eventListViewModel) {
        this.mSummaryViewModel = eventListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
