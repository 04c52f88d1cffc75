/*
 * Lets the user pick one agent from a list passed in the fragment arguments, and reports the pick
 * to the parent fragment manager. onCreateView reads the agent list and an optional preselected
 * agent, fills a RecyclerView adapter backed by a SortedList, and wires up the toolbar. Tapping a
 * row only records that agent in the dialog's binding. The Done menu item sends the recorded agent
 * as a fragment result under "req_code_agent_selector" and dismisses, while the navigation button
 * dismisses without a result. Typing in the search view narrows the rows to agents whose first or
 * last name starts with the query.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.databinding.AgentBinding;
import app.databinding.AgentBinding2;

import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.tele2.R;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class AgentSelectorDialogFragment extends ThemedDialogFragment implements SearchView.OnQueryTextListener {
    /**
     * Orders agents by firstName with String.compareTo, which is case-sensitive and compares
     * UTF-16 code units. So "Zoe" sorts before "adam", because 'Z' (90) is below 'a' (97).
     * firstName must be non-null, or compare throws NullPointerException.
     */
    public static final Comparator<DistributionGroup.AgentDTO> AGENT_COMPARATOR = new Comparator<DistributionGroup.AgentDTO>() {
        @Override // java.util.Comparator
        public int compare(DistributionGroup.AgentDTO agentDTO, DistributionGroup.AgentDTO agentDTO2) {
            return agentDTO.firstName.compareTo(agentDTO2.firstName);
        }
    };
    /**
     * Set in onCreateView before the search listener is attached, so onQueryTextChange always
     * finds it.
     */
    public AgentAdapter agentAdapter;
    public AgentBinding binding;
    /**
     * The full, unfiltered list that every search filters from, never from what the adapter
     * currently shows. It is replaced by the argument list when "agent_arraylist" is present and
     * otherwise stays empty.
     */
    public ArrayList<DistributionGroup.AgentDTO> agents = new ArrayList<>();

    public final class AgentAdapter extends RecyclerView.Adapter {
        /**
         * Holds the rows in display order. The callback below turns each insert, remove, move and
         * change into the matching ranged RecyclerView notification.
         */
        public final SortedList<DistributionGroup.AgentDTO> diffper;
        public final LayoutInflater inflater;
        public final Comparator<DistributionGroup.AgentDTO> comparator;

        public AgentAdapter(FragmentActivity fragmentActivity) {
            SortedList.Callback callback = new SortedList.Callback() {
                @Override
                public void onInserted(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeInserted(startPosition, count);
                }

                @Override
                public void onRemoved(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeRemoved(startPosition, count);
                }

                // Delegates to comparator, so rows stay in AGENT_COMPARATOR order. Two agents with
                // the same firstName compare as 0, and SortedList then tells them apart with
                // areItemsTheSame.
                @Override
                public int compare(Object o1, Object o2) {
                    DistributionGroup.AgentDTO agent1 = (DistributionGroup.AgentDTO) o1;
                    DistributionGroup.AgentDTO agent2 = (DistributionGroup.AgentDTO) o2;
                    return AgentAdapter.this.comparator.compare(agent1, agent2);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    AgentAdapter.this.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public boolean areContentsTheSame(Object item1, Object item2) {
                    return ((DistributionGroup.AgentDTO) item1).equals((DistributionGroup.AgentDTO) item2);
                }

                // Uses identity, not equals: two distinct AgentDTO objects with equal fields stay
                // as separate rows, and only the very same object counts as already present.
                @Override
                public boolean areItemsTheSame(Object item1, Object item2) {
                    return (DistributionGroup.AgentDTO) item1 == (DistributionGroup.AgentDTO) item2;
                }

                @Override
                public void onChanged(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeChanged(startPosition, count);
                }
            };
            // Starts with room for 10 entries, and a size, which getItemCount returns, of 0.
            SortedList<DistributionGroup.AgentDTO> sorted = new SortedList<DistributionGroup.AgentDTO>(DistributionGroup.AgentDTO.class, callback);
            this.diffper = sorted;
            this.inflater = LayoutInflater.from(fragmentActivity);
            this.comparator = AGENT_COMPARATOR;
        }

        @Override
        public int getItemCount() {
            return this.diffper.size();
        }

        /**
         * Rows are always AgentViewHolder instances from onCreateViewHolder, so the cast holds.
         * The agent at this position is pushed into the row's binding for the layout to show.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((AgentViewHolder) viewHolder).binding.setAgent(this.diffper.get(position));
        }

        /**
         * attachToRoot is false because RecyclerView attaches the row itself. The view type
         * argument is ignored, since every row uses the same layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            AgentViewHolder agentViewHolder;
            AgentBinding2 inflate = (AgentBinding2) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.agent_select_item, parent, false, null);
            agentViewHolder = new AgentViewHolder(inflate);
            return agentViewHolder;
        }
    }

    public final class AgentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AgentBinding2 binding;

        public AgentViewHolder(AgentBinding2 agentSelectItemBinding) {
            super(agentSelectItemBinding.getRoot());
            this.binding = agentSelectItemBinding;
            agentSelectItemBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Copies this row's agent into the dialog's binding, replacing any preselected agent. The
         * dialog stays open, and the choice is only sent when Done is tapped.
         */
        @Override
        public void onClick(View view) {
            AgentSelectorDialogFragment.this.binding.setAgent(this.binding.agent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AgentBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.agent_select_dialog, null, false, null);
        AgentAdapter agentAdapter = new AgentAdapter(getActivity());
        this.agentAdapter = agentAdapter;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(agentAdapter);
        // getArguments() must be non-null, since both checks dereference it. A missing key keeps
        // the empty list or leaves the binding's agent untouched.
        if (getArguments().containsKey("agent_arraylist")) {
            this.agents = getArguments().getParcelableArrayList("agent_arraylist");
        }
        if (getArguments().containsKey("selected_agent")) {
            this.binding.setAgent((DistributionGroup.AgentDTO) getArguments().getParcelable("selected_agent"));
        }
        AgentAdapter agentAdapter2 = this.agentAdapter;
        // addAll sorts a copy, drops duplicates of the same object and merges it in, so agents
        // stays untouched for onQueryTextChange to filter from later. An empty list adds nothing.
        agentAdapter2.diffper.addAll(this.agents);

        this.binding.toolbar.inflateMenu(R.menu.agent_select_menu);
        this.binding.toolbar.setTitle(R.string.change_assignee);
        Menu menu = this.binding.toolbar.getMenu();
        // The search item is optional: without the menu or action_search, no query listener is set
        // and the list is never filtered.
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.action_search);
            if (findItem != null) {
                findItem.setIcon(R.drawable.ic_navbar_search);
                SearchView searchView = (SearchView) findItem.getActionView();
                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint(getString(com.evrizo.mobile.android.tele2.R.string.abc_search_hint));
            }
        }
        this.binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the Done item reacts. The bundle carries whatever agent the binding holds
                // at that moment, which is the preselected one if no row was tapped, under the
                // same "selected_agent" key used for input.
                if (menuItem.getItemId() == R.id.rp_picker_done_item) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("selected_agent", AgentSelectorDialogFragment.this.binding.agent);
                    AgentSelectorDialogFragment.this.getParentFragmentManager().setFragmentResult("req_code_agent_selector", bundle);
                    AgentSelectorDialogFragment.this.dismiss();
                }
                return false;
            }
        });
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentSelectorDialogFragment.this.dismiss();
            }
        });
        return this.binding.getRoot();
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String str) {
        List<DistributionGroup.AgentDTO> arrayList = new ArrayList<>();
        String lowerCase = str.toLowerCase();
        for (DistributionGroup.AgentDTO agentDTO : this.agents) {
            if (agentDTO.firstName.toLowerCase().startsWith(lowerCase)) {
                arrayList.add(agentDTO);
            }
            if (agentDTO.lastName.toLowerCase().startsWith(lowerCase)) {
                arrayList.add(agentDTO);
            }
        }
        SortedList<DistributionGroup.AgentDTO> sortedList = this.agentAdapter.diffper;
        // Both phases run in one batch, so the notifications are dispatched once at the end.
        sortedList.beginBatchedUpdates();
        // remove the agents that no longer match
        for (int length = sortedList.size() - 1; length >= 0; length--) {
            // Walks from the end so that removing an entry does not shift the indices still to be
            // visited. contains goes by AgentDTO.equals, while remove finds the row by identity.
            DistributionGroup.AgentDTO agentDTO2 = sortedList.get(length);
            if (!arrayList.contains(agentDTO2)) {
                sortedList.remove(agentDTO2);
            }
        }
        // Re-adds every match. Rows still present are recognised by identity and left in place, so
        // only agents that newly match are inserted.
        sortedList.addAll(arrayList);
        sortedList.endBatchedUpdates();
        // Jumps back to the first row so the start of the new result is in view.
        this.binding.recyclerView.scrollToPosition(0);
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String str) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog. The
        // fade animation is applied only to a real dialog window, on every start.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }
}
