/*
 * Shows a dialog for choosing the user's outgoing caller id. The list is fetched over the network
 * with Volley each time the dialog resumes. Regular numbers appear as radio-style rows. An
 * anonymous entry, if the server sends one, is kept out of the list and driven by a switch: switch
 * off makes the anonymous entry pending, and switch on shows the rows so a number can be picked.
 * selectedCallerId holds the id the server reports as active, and pendingCallerId holds the user's
 * choice. Most paths enable the Done item by comparing these two references, and
 * CallerIdMenuItemClickListener posts pendingCallerId back to the caller.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.network3.HeadersJsonObjectRequest;

import com.android.volley.Request;
import com.evrizo.mobile.android.CallerId;
import com.evrizo.mobile.android.CallerIdsErrorListener;
import com.evrizo.mobile.android.CallerIdsManager;
import com.evrizo.mobile.android.CallerIdsManager.CallerIdType;
import com.evrizo.mobile.android.CallerIdsResponseListener;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CallerIdSelectionFragment extends ThemedDialogFragment {

    /**
     * Holds the full list from the last load, including any anonymous entry. It is reassigned on
     * each load, while the adapter gets only the non-anonymous entries.
     */
    public ArrayList<CallerId> callerIds = new ArrayList<CallerId>();
    public CallerIdAdapter callerIdAdapter;
    public Toolbar toolbar;
    public ListView callerIdList;
    /**
     * Maps each adapter position to the row view last bound there. findCheckedCallerId and the row
     * clicks walk keys 0 to size-1, so the keys must run from 0 without gaps.
     */
    public final HashMap<Integer, View> radioRows = new HashMap<>();
    public View anonymousOptionLayout;
    public SwitchCompat anonymousSwitch = null;
    public ProgressBar progressBar = null;
    /**
     * The id active on the server at the last load. It is compared by reference with
     * pendingCallerId.
     */
    public CallerId selectedCallerId = null;
    /**
     * The choice not yet confirmed with Done. It stays null until the first load or click, and is
     * set to the anonymous entry while the switch is off.
     */
    public CallerId pendingCallerId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.caller_id_modify_layout, container, false);
        // The adapter outlives view recreation, so a re-created view reuses the rows already
        // loaded.
        if (callerIdAdapter == null)
            this.callerIdAdapter = new CallerIdAdapter(rootView.getContext(), this.callerIds);
        toolbar = rootView.findViewById(R.id.toolbar);
        progressBar = rootView.findViewById(R.id.progress_bar);
        anonymousOptionLayout = rootView.findViewById(R.id.anynoymous_option_layout);
        anonymousSwitch = anonymousOptionLayout.findViewById(R.id.mySwitch);
        // Done starts disabled until data arrives. If the toolbar menu has no Done item, this call
        // does nothing.
        setDoneEnabled(false);
        callerIdList = rootView.findViewById(R.id.callerIdList);
        callerIdList.setAdapter(callerIdAdapter);
        anonymousOptionLayout.setVisibility(View.GONE);
        toolbar.setTitle(R.string.caller_id);
        toolbar.setOnMenuItemClickListener(new CallerIdMenuItemClickListener(this));
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        // Switch on means a real number: the rows show and the checked row becomes pending. Switch
        // off means anonymous: the rows hide and the anonymous entry becomes pending, so Done
        // turns on only if that differs from the active id.
        anonymousSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    callerIdList.setVisibility(View.VISIBLE);
                    pendingCallerId = findCheckedCallerId();
                    setDoneEnabled(pendingCallerId != null);
                } else {
                    callerIdList.setVisibility(View.GONE);
                    pendingCallerId = findAnonymousCallerId();
                    setDoneEnabled(selectedCallerId != pendingCallerId);
                }

            }
        });
        refreshViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the dialog returns to the foreground.
        loadCallerIds();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // animation is set only in the dialog case.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    /**
     * Lays out the views for the current data. With no data, or with no anonymous entry, only the
     * plain list is shown. Otherwise the switch is shown and list visibility follows it.
     */
    public final void refreshViews() {
        if (this.callerIds == null || this.callerIds.size() == 0 || findAnonymousCallerId() == null) {
            callerIdList.setVisibility(View.VISIBLE);
            anonymousOptionLayout.setVisibility(View.GONE);
            setDoneEnabled(selectedCallerId != pendingCallerId);
            return;
        }

        anonymousOptionLayout.setVisibility(View.VISIBLE);
        if (anonymousSwitch.isChecked()) {
            callerIdList.setVisibility(View.VISIBLE);
            // Done stays off while the checked row is the anonymous entry or no row is checked.
            setDoneEnabled(findCheckedCallerId() != null && findCheckedCallerId().callerIdType != CallerIdType.ANONYMOUS);
        } else {
            callerIdList.setVisibility(View.GONE);
            setDoneEnabled(selectedCallerId != pendingCallerId);
        }

        boolean isAnonymousActive = false;
        // the first anonymous number decides whether "anonymous" mode is "on"
        for (int i = 0; i < this.callerIds.size(); i++) {
            CallerId callerId = callerIds.get(i);
            if (callerId.callerIdType == CallerIdType.ANONYMOUS) {
                isAnonymousActive = callerId.active;
                break;
            }
        }

        // The switch shows the inverse of the anonymous entry's active flag. For example,
        // active=true sets checked=false. When this changes the state it fires the listener above,
        // which redoes the visibility and pendingCallerId set just before.
        anonymousSwitch.setChecked(!isAnonymousActive);
    }

    /**
     * Returns the first entry with type ANONYMOUS, or null. It expects callerIds to be non-null.
     */
    public final CallerId findAnonymousCallerId() {
        for (int i = 0; i < this.callerIds.size(); i++) {
            CallerId callerId = callerIds.get(i);
            if (callerId.callerIdType == CallerIdType.ANONYMOUS) {
                return callerId;
            }
        }

        return null;
    }

    /**
     * Returns the tag of the first bound row whose radio button is checked. It returns null when
     * none is checked or no rows are bound yet.
     */
    public final CallerId findCheckedCallerId() {
        for (int i = 0; i < radioRows.size(); i++) {

            View row = radioRows.get(i);

            CallerId callerId = (CallerId) row.getTag();

            RadioButton radioButton = row.findViewById(R.id.radioButton);
            if (radioButton.isChecked())
                return callerId;
        }

        return null;
    }

    /**
     * Shows the progress bar and queues a GET for the caller ids. Both the response listener and
     * the error listener receive the anonymous CallerIdsFragmentListener below.
     */
    public final void loadCallerIds() {
      if (null != this.progressBar){
          this.progressBar.setVisibility(View.VISIBLE);
      }
        CallerIdsManager manager = CallerIdsManager.getInstance();
        CallerIdsFragmentListener listener = new CallerIdsFragmentListener() {
                    @Override
                    public void onCallerIdsLoaded(ArrayList<CallerId> callerIds) {

                         if (null != progressBar){
                            progressBar.setVisibility(View.GONE);
                        }
                        // The adapter is cleared first so stale rows disappear. refreshViews then
                        // runs while selected and pending still hold their old values. Afterwards
                        // both are reset to the first active entry, so Done ends disabled until
                        // the user changes something.
                        callerIdAdapter.clear();

                        CallerIdSelectionFragment.this.callerIds = callerIds;
                        refreshViews();
                        callerIdAdapter.addAll(getCallerIds());

                        selectedCallerId = findActiveCallerId(CallerIdSelectionFragment.this.callerIds);
                        pendingCallerId = selectedCallerId;
                        // Rebinding runs getView. The row that matches pendingCallerId clicks
                        // itself, which checks it and sets pendingCallerId to that same object,
                        // keeping Done off.
                        callerIdAdapter.notifyDataSetChanged();
                    }
                };
        String url = CallerIdsManager.getLineUrl(false);
        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.GET, url, null,
                new CallerIdsResponseListener(manager, listener), new CallerIdsErrorListener(listener));
        EvrizoApplication.AppContextProvider.getInstance().getNetworkManager().requestQueue.add(request);
    }

    /**
     * Builds the rows shown in the list by dropping ANONYMOUS entries. For example, [A, anon, B]
     * gives [A, B].
     */
    private ArrayList<CallerId> getCallerIds() {
        ArrayList<CallerId> array = new ArrayList<CallerId>();
        for (int i = 0; i < callerIds.size(); i++) {
            final CallerId callerId = callerIds.get(i);
            if (callerId.callerIdType != CallerIdType.ANONYMOUS)
                array.add(callerId);
        }

        return array;
    }

    /**
     * Returns the first entry whose active flag is set, anonymous or not. It returns null for a
     * null list or when no entry is active.
     */
    private CallerId findActiveCallerId(ArrayList<CallerId> callerIds) {
        if (callerIds == null)
            return null;

        for (CallerId callerId : callerIds) {
            if (callerId.active) {
                return callerId;
            }
        }

        return null;
    }

    /**
     * Besides enabling or disabling Done, this sets its icon to full opacity (255) or half opacity
     * (128). It returns quietly when the menu or the item is missing.
     */
    public final void setDoneEnabled(boolean enabled) {
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }

        MenuItem doneButton = menu.findItem(R.id.rp_picker_done_item);
        if (doneButton == null) {
            return;
        }

        Drawable drawable = doneButton.getIcon();
        drawable.setAlpha(enabled ? 255 : 128);
        doneButton.setEnabled(enabled);
    }

    /**
     * Receives the loaded caller ids for this dialog.
     */
    public abstract class CallerIdsFragmentListener {
        /**
         * Gives implementers a reference to the enclosing dialog.
         */
        public final CallerIdSelectionFragment fragment = CallerIdSelectionFragment.this;

        public abstract void onCallerIdsLoaded(ArrayList<CallerId> callerIds);
    }

    /**
     * Binds each caller id to a custom row with a radio button. Every bound row is recorded in
     * radioRows, and exclusive selection across rows is kept by the row click handler.
     */
    public final class CallerIdAdapter extends ArrayAdapter {

        public final ArrayList<CallerId> items;

        public CallerIdAdapter(Context context, ArrayList<CallerId> items) {
            // The layout passed to super is not used for rows, since getView inflates callerid_row
            // itself.
            super(context, android.R.layout.select_dialog_item, items);
            this.items = items;
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EvrizoApplication context = EvrizoApplication.AppContextProvider.getInstance();

            final CallerId callerId = this.items.get(position);
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.callerid_row, parent, false);
            }

            TextView number = (TextView) view.findViewById(R.id.number);
            TextView extra = (TextView) view.findViewById(R.id.type);
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);

            number.setText(callerId.number);
            extra.setText(CallerIdsManager.getInstance().getDisplayName(callerId, context));

            // The tag carries the caller id that the click handler and findCheckedCallerId read
            // back.
            view.setTag(callerId);
            radioRows.put(position, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CallerId checkedCallerId = (CallerId) view.getTag();

                    RadioButton radioButton = view.findViewById(R.id.radioButton);
                    radioButton.setChecked(true);

                    // Unchecks every other bound row whose id is not the same as the clicked one,
                    // so only one radio stays checked.
                    for (int i = 0; i < radioRows.size(); i++) {
                        final View row = radioRows.get(i);
                        CallerId rowCallerId = (CallerId) row.getTag();

                        if (checkedCallerId.isSameCallerId(rowCallerId))
                            continue;

                        RadioButton radioButton1 = row.findViewById(R.id.radioButton);
                        radioButton1.setChecked(false);
                    }
                    pendingCallerId = checkedCallerId;
                    // Comparison is by reference. Clicking the object that is already active keeps
                    // Done disabled.
                    setDoneEnabled(selectedCallerId != pendingCallerId);
                }
            });

            // Anonymous entries never get a visible row, in case one reaches the adapter.
            if (callerId.callerIdType == CallerIdType.ANONYMOUS)
                view.setVisibility(View.GONE);

            // if new caller id selected, make selection on it
            boolean activate = pendingCallerId == null ? callerId.active : pendingCallerId.isSameCallerId(callerId);
            // Before any choice the server's active flag decides which row is checked. Afterwards
            // the pending choice decides. For example, with pending = B, row A is unchecked and
            // returned here, while row B clicks itself below.
            if (!activate) {
                radioButton.setChecked(false);
                return view;
            }

            // Goes through the click handler so the row is checked exclusively, pendingCallerId is
            // set and Done is refreshed.
            view.callOnClick();


            return view;
        }
    }
}
