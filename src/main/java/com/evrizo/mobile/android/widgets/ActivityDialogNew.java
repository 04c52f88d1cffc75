/*
 * Shows a vertical list of user activities passed in the "acts" parcelable-list extra, each row
 * bound through a data-binding layout. The inner adapter owns the list, inflates each row into a
 * PresenceViewHolder carrying its binding and this activity, and binds the user and holder into
 * that layout. Spacing decorations pad the list top and bottom.
 */
package com.evrizo.mobile.android.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.UserBaseBinding;
import decorations.BottomSpacingDecoration;
import decorations.TopSpacingDecoration;
import app.presence2.PresenceViewHolder;

import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.BaseActivity;

import java.util.ArrayList;

public class ActivityDialogNew extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        // Applies window insets to the root view so content clears system bars.
        setInsets(findViewById(R.id.rootView));

        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off just below, so rebinding an existing row updates it in
        // place without the default cross-fade.
        list.setItemAnimator(new DefaultItemAnimator());

        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);

        ActivityAdapter adapter = new ActivityAdapter();

        list.setAdapter(adapter);

        // Without the extra, the adapter keeps its empty list and the screen shows no rows.
        if (getIntent().hasExtra("acts")) {

            adapter.activities = getIntent().getParcelableArrayListExtra("acts");
            adapter.notifyDataSetChanged();
        }

        // A top spacing of 200 and a bottom spacing of 20 are added as two separate decorations.
        TopSpacingDecoration top = new TopSpacingDecoration();
        top.spacing = 200;
        list.addItemDecoration(top);

        BottomSpacingDecoration bottom = new BottomSpacingDecoration();
        bottom.spacing = 20;
        list.addItemDecoration(bottom);

    }

    /**
     * Supports a single view type; every holder it creates is a PresenceViewHolder.
     */
    public final class ActivityAdapter extends RecyclerView.Adapter {
        public ArrayList<UserActivity> activities = new ArrayList<UserActivity>();

        @Override
        public int getItemCount() {
            return activities.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            // The cast relies on onCreateViewHolder below always returning a PresenceViewHolder.
            PresenceViewHolder pvh = (PresenceViewHolder) vh;
            UserActivity user = this.activities.get(position);
            pvh.binding.setUser(user);
            pvh.binding.setDetails(pvh);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ActivityDialogNew act = ActivityDialogNew.this;
            // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
            UserBaseBinding binding = (UserBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(act),
                    R.layout.user_activity_data_binding, parent, false, null);
            PresenceViewHolder holder = new PresenceViewHolder(binding.getRoot());
            // The binding and activity are set on the holder after construction; onBindViewHolder
            // reads the binding.
            holder.binding = binding;
            holder.activity = act;
            return holder;
        }
    }
}
