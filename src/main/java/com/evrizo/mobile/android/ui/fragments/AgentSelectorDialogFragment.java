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

/**
 * Lets the user pick one agent from the list passed in the arguments, sorted by first name and
 * filtered by the search box. The pick is held in binding.agent and handed to the parent fragment
 * manager under "selected_agent" only when the done item is tapped.
 */
public class AgentSelectorDialogFragment extends ThemedDialogFragment implements SearchView.OnQueryTextListener {
    /**
     * Orders by firstName alone with case-sensitive String.compareTo, so agents sharing a first
     * name compare equal and are told apart only by identity in the callback. A null firstName
     * throws NullPointerException.
     */
    public static final Comparator<DistributionGroup.AgentDTO> AGENT_COMPARATOR = new Comparator<DistributionGroup.AgentDTO>() {
        @Override // java.util.Comparator
        public int compare(DistributionGroup.AgentDTO agentDTO, DistributionGroup.AgentDTO agentDTO2) {
            return agentDTO.firstName.compareTo(agentDTO2.firstName);
        }
    };
    public AgentAdapter agentAdapter;
    public AgentBinding binding;
    public ArrayList<DistributionGroup.AgentDTO> agents = new ArrayList<>();

    public final class AgentAdapter extends RecyclerView.Adapter {
        public final SortedList<DistributionGroup.AgentDTO> diffper;
        public final LayoutInflater inflater;
        public final Comparator<DistributionGroup.AgentDTO> comparator;

        public AgentAdapter(FragmentActivity fragmentActivity) {
            SortedList.Callback callback = new SortedList.Callback() {
                @Override
                public void a(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeInserted(startPosition, count);
                }

                @Override
                public void b(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeRemoved(startPosition, count);
                }

                @Override
                public int compare(Object o1, Object o2) {
                    DistributionGroup.AgentDTO agent1 = (DistributionGroup.AgentDTO) o1;
                    DistributionGroup.AgentDTO agent2 = (DistributionGroup.AgentDTO) o2;
                    return AgentAdapter.this.comparator.compare(agent1, agent2);
                }

                @Override
                public void d(int fromPosition, int toPosition) {
                    AgentAdapter.this.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public boolean e(Object item1, Object item2) {
                    // Content check: decides whether an entry replaced in place is reported as
                    // changed.
                    return ((DistributionGroup.AgentDTO) item1).equals((DistributionGroup.AgentDTO) item2);
                }

                @Override
                public boolean f(Object item1, Object item2) {
                    // Item identity is reference equality, so two equal but distinct AgentDTO
                    // objects stay separate rows, while the same object given twice becomes one
                    // row.
                    return (DistributionGroup.AgentDTO) item1 == (DistributionGroup.AgentDTO) item2;
                }

                @Override
                public void h(int startPosition, int count) {
                    AgentAdapter.this.notifyItemRangeChanged(startPosition, count);
                }
            };
            SortedList<DistributionGroup.AgentDTO> sorted = new SortedList<>();
            // Starts with room for 10 entries, and h, which getItemCount returns, at 0.
            sorted.a = (DistributionGroup.AgentDTO[]) Array.newInstance(DistributionGroup.AgentDTO.class, 10);
            sorted.f = callback;
            sorted.h = 0;
            this.diffper = sorted;
            this.inflater = LayoutInflater.from(fragmentActivity);
            this.comparator = AGENT_COMPARATOR;
        }

        @Override
        public int getItemCount() {
            return this.diffper.h;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((AgentViewHolder) viewHolder).binding.setAgent(this.diffper.b(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            AgentViewHolder agentViewHolder;
            AgentBinding2 inflate = (AgentBinding2) androidx.databinding.f.a(this.inflater, R.layout.agent_select_item, parent, false, null);
            agentViewHolder = new AgentViewHolder(inflate);
            return agentViewHolder;
        }
    }

    public final class AgentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AgentBinding2 binding;

        public AgentViewHolder(AgentBinding2 agentSelectItemBinding) {
            super(agentSelectItemBinding.q);
            this.binding = agentSelectItemBinding;
            // The whole row is clickable; a tap only changes the pending pick, and nothing is
            // returned until done.
            agentSelectItemBinding.q.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            AgentSelectorDialogFragment.this.binding.setAgent(this.binding.agent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AgentBinding) androidx.databinding.f.a(LayoutInflater.from(getActivity()), R.layout.agent_select_dialog, null, false, null);
        AgentAdapter agentAdapter = new AgentAdapter(getActivity());
        this.agentAdapter = agentAdapter;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        this.binding.recyclerView.setAdapter(agentAdapter);
        // getArguments must be non-null here or this throws. Without the list key, agents stays
        // empty and the dialog shows no rows.
        if (getArguments().containsKey("agent_arraylist")) {
            this.agents = getArguments().getParcelableArrayList("agent_arraylist");
        }
        if (getArguments().containsKey("selected_agent")) {
            // The preselected agent need not be in the list; it is sent back unchanged if the user
            // taps done without choosing a row.
            this.binding.setAgent((DistributionGroup.AgentDTO) getArguments().getParcelable("selected_agent"));
        }
        AgentAdapter agentAdapter2 = this.agentAdapter;
        Collection collection = this.agents;
        SortedList sortedList = agentAdapter2.diffper;
        // Copies into a typed array so the sort and dedupe below leave agents untouched, since
        // onQueryTextChange filters from it later.
        Object[] agentDTOArr = collection.toArray((Object[]) Array.newInstance(DistributionGroup.AgentDTO.class, collection.size()));
        // Every mutation refuses to run while b is non-null; only the merge below sets b, and it
        // clears it again before finishing.
        if (sortedList.b != null) {
            throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
        }
        // An empty list adds nothing and sends no notifications.
        if (agentDTOArr.length != 0 && agentDTOArr.length >= 1) {
            // sort the new items and drop duplicates of the same item
            int newSize;
            if (agentDTOArr.length == 0) {
                newSize = 0;
            } else {
                // Arrays.sort on objects is stable, so agents with the same first name keep their
                // input order.
                Arrays.sort(agentDTOArr, sortedList.f);
                int rangeStart = 0;
                newSize = 1;
                // Items comparing equal form a run starting at rangeStart. Within a run, an item
                // identical to one already kept overwrites it; otherwise it is kept after it.
                // Example with A1 and A2 sharing a first name: sorted [A1, A1, A2, B] gives
                // newSize 3 with [A1, A2, B] in front, and slots past newSize are ignored.
                for (int j = 1; j < agentDTOArr.length; j++) {
                    Object item = agentDTOArr[j];
                    if (sortedList.f.compare(agentDTOArr[rangeStart], item) == 0) {
                        int sameIndex = rangeStart;
                        while (true) {
                            if (sameIndex >= newSize) {
                                sameIndex = -1;
                                break;
                            }
                            if (sortedList.f.f(agentDTOArr[sameIndex], item)) {
                                break;
                            }
                            sameIndex++;
                        }
                        if (sameIndex != -1) {
                            agentDTOArr[sameIndex] = item;
                        } else {
                            if (newSize != j) {
                                agentDTOArr[newSize] = item;
                            }
                            newSize++;
                        }
                    } else {
                        if (newSize != j) {
                            agentDTOArr[newSize] = item;
                        }
                        rangeStart = newSize;
                        newSize++;
                    }
                }
            }
            // With h at 0, the deduplicated array becomes the backing array directly and one
            // insertion of newSize rows at 0 is reported; otherwise the two sorted runs are
            // merged.
            if (sortedList.h != 0) {
                // merge the new items into the existing ones
                SortedList.Callback callback = sortedList.f;
                boolean batched = callback instanceof SortedList.BatchedCallback;
                // Notifications go through a batched wrapper during the merge, and g keeps that
                // wrapper for reuse. a() is called at the end only when this step made the switch.
                if (!batched) {
                    if (sortedList.b != null) {
                        throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
                    }
                    if (!batched) {
                        if (sortedList.g == null) {
                            sortedList.g = new SortedList.BatchedCallback<>(callback);
                        }
                        sortedList.f = sortedList.g;
                    }
                }
                // The old entries move to b and are read from c up to d. The new array is written
                // at e and sized old + new + 10, e.g. 3 existing and 2 new give 15 slots, so the
                // merge cannot run past its end.
                sortedList.b = sortedList.a;
                sortedList.c = 0;
                int oldSize = sortedList.d = sortedList.h;
                sortedList.a = (Object[]) Array.newInstance(DistributionGroup.AgentDTO.class, oldSize + newSize + 10);
                sortedList.e = 0;
                int newIndex = 0;
                while (true) {
                    int oldStart = sortedList.c;
                    int oldEnd = sortedList.d;
                    // Ends once both the old entries and the new items are used up.
                    if (oldStart >= oldEnd && newIndex >= newSize) {
                        break;
                    }
                    // Old entries used up: the rest of the new items are copied as one block and
                    // reported as a single inserted range at its start position.
                    if (oldStart == oldEnd) {
                        int remaining = newSize - newIndex;
                        System.arraycopy(agentDTOArr, newIndex, sortedList.a, sortedList.e, remaining);
                        int newStart = sortedList.e += remaining;
                        // h grows only by inserted items; the in-place replacements below leave it
                        // unchanged.
                        sortedList.h += remaining;
                        sortedList.f.a(newStart - remaining, remaining);
                        break;
                    }
                    // New items used up: the remaining old entries are copied without
                    // notification, since only inserts and changes are reported.
                    if (newIndex == newSize) {
                        int remaining = oldEnd - oldStart;
                        System.arraycopy(sortedList.b, oldStart, sortedList.a, sortedList.e, remaining);
                        sortedList.e += remaining;
                        break;
                    }
                    Object oldItem = sortedList.b[oldStart];
                    Object newItem = agentDTOArr[newIndex];
                    int compare = sortedList.f.compare(oldItem, newItem);
                    // The new item sorts first, so it goes in before the current old entry and is
                    // reported as one inserted row at its position.
                    if (compare > 0) {
                        Object[] data = sortedList.a;
                        int newStart = sortedList.e;
                        sortedList.e = newStart + 1;
                        data[newStart] = newItem;
                        sortedList.h++;
                        newIndex++;
                        sortedList.f.a(newStart, 1);
                        continue;
                    }
                    // Same sort position and same object: the new reference replaces the old one
                    // without changing h, and a change is reported only when equals says the
                    // contents differ.
                    if (compare == 0 && sortedList.f.f(oldItem, newItem)) {
                        sortedList.a[sortedList.e++] = newItem;
                        newIndex++;
                        sortedList.c++;
                        if (!sortedList.f.e(oldItem, newItem)) {
                            SortedList.Callback changeCallback = sortedList.f;
                            changeCallback.onChanged(sortedList.e - 1, 1, changeCallback.g(oldItem, newItem));
                        }
                        continue;
                    }
                    // Otherwise the old entry goes first, so a new item that ties on first name
                    // but is another object lands after the tied old entries.
                    sortedList.a[sortedList.e++] = oldItem;
                    sortedList.c++;
                }
                // Clearing b ends the merge state that the guards check for.
                sortedList.b = null;
                if (!batched) {
                    sortedList.a();
                }
            } else {
                sortedList.a = agentDTOArr;
                sortedList.h = newSize;
                sortedList.f.a(0, newSize);
            }
        }

        this.binding.toolbar.inflateMenu(R.menu.agent_select_menu);
        this.binding.toolbar.setTitle((int) R.string.change_assignee);
        Menu menu = this.binding.toolbar.getMenu();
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
                // Only the done item sends a result, and every click returns false.
                if (menuItem.getItemId() == R.id.rp_picker_done_item) {
                    Bundle bundle = new Bundle();
                    // binding.agent is null when no agent was preselected and no row was tapped,
                    // and in that case null is what gets sent.
                    bundle.putParcelable("selected_agent", AgentSelectorDialogFragment.this.binding.agent);
                    AgentSelectorDialogFragment.this.getParentFragmentManager().d0(bundle, "req_code_agent_selector");
                    AgentSelectorDialogFragment.this.dismissDialog(false, false);
                }
                return false;
            }
        });
        // Navigation closes the dialog without sending a result.
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentSelectorDialogFragment.this.dismissDialog(false, false);
            }
        });
        return this.binding.q;
    }

    /**
     * Rebuilds the visible rows from the full agents list on each change: rows that no longer
     * match are removed, then the matches are merged back in. An empty query matches every agent.
     */
    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String str) {
        List<DistributionGroup.AgentDTO> arrayList = new ArrayList<>();
        String lowerCase = str.toLowerCase();
        // Case-insensitive prefix match on first or last name. An agent matching on both is added
        // twice, and the dedupe below keeps one row because both entries are the same object. A
        // null first or last name throws NullPointerException.
        for (DistributionGroup.AgentDTO agentDTO : this.agents) {
            if (agentDTO.firstName.toLowerCase().startsWith(lowerCase)) {
                arrayList.add(agentDTO);
            }
            if (agentDTO.lastName.toLowerCase().startsWith(lowerCase)) {
                arrayList.add(agentDTO);
            }
        }
        SortedList sortedList = this.agentAdapter.diffper;
        if (sortedList.b != null) {
            throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
        }
        SortedList.Callback callback = sortedList.f;
        // Both phases run through the batched wrapper, so the merge below sees batched as true and
        // skips its own a() call; a() runs once at the end instead.
        if (!(callback instanceof SortedList.BatchedCallback)) {
            if (sortedList.g == null) {
                sortedList.g = new SortedList.BatchedCallback<>(callback);
            }
            sortedList.f = sortedList.g;
        }
        // remove the agents that no longer match
        for (int length = sortedList.h - 1; length >= 0; length--) {
            // Walks from the end so that removing an entry does not shift the indices still to be
            // visited. contains goes by AgentDTO.equals, while the position search below goes by
            // identity.
            DistributionGroup.AgentDTO agentDTO2 = (DistributionGroup.AgentDTO) sortedList.b(length);
            if (!arrayList.contains(agentDTO2)) {
                if (sortedList.b != null) {
                    throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
                }
                Object[] data = sortedList.a;
                int left = 0;
                int right = sortedList.h;
                int index = -1;
                // Binary search by first name. On a tie it checks the middle entry for the
                // identical object, then scans left and then right while entries still tie. If
                // nothing is found, index stays -1 and nothing is removed.
                while (left < right) {
                    int middle = (left + right) / 2;
                    Object candidate = data[middle];
                    int compare = sortedList.f.compare(candidate, agentDTO2);
                    if (compare < 0) {
                        left = middle + 1;
                        continue;
                    }
                    if (compare == 0) {
                        if (sortedList.f.f(candidate, agentDTO2)) {
                            index = middle;
                            break;
                        }
                        // same sort position but another item: look at the neighbours on both sides
                        for (int j = middle - 1; j >= left; j--) {
                            Object other = sortedList.a[j];
                            if (sortedList.f.compare(other, agentDTO2) != 0) {
                                break;
                            }
                            if (sortedList.f.f(other, agentDTO2)) {
                                index = j;
                                break;
                            }
                        }
                        if (index == -1) {
                            for (int j = middle + 1; j < right; j++) {
                                Object other = sortedList.a[j];
                                if (sortedList.f.compare(other, agentDTO2) != 0) {
                                    break;
                                }
                                if (sortedList.f.f(other, agentDTO2)) {
                                    index = j;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    right = middle;
                }
                if (index != -1) {
                    Object[] items = sortedList.a;
                    // Closes the gap: with h at 5 and index 1, the 3 entries at 2..4 move to 1..3,
                    // h becomes 4 and slot 4 is cleared.
                    System.arraycopy(items, index + 1, items, index, sortedList.h - index - 1);
                    int size = --sortedList.h;
                    sortedList.a[size] = null;
                    sortedList.f.b(index, 1);
                }
            }
        }
        // Same sort, dedupe and merge as in onCreateView. Agents kept by the removal pass are the
        // same objects, so they replace themselves in place and only newly matching agents are
        // inserted.
        Object[] agentDTOArr = arrayList.toArray((Object[]) Array.newInstance(DistributionGroup.AgentDTO.class, arrayList.size()));
        if (sortedList.b != null) {
            throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
        }
        if (agentDTOArr.length != 0 && agentDTOArr.length >= 1) {
            // sort the matching agents and drop duplicates of the same item
            int newSize;
            if (agentDTOArr.length == 0) {
                newSize = 0;
            } else {
                Arrays.sort(agentDTOArr, sortedList.f);
                newSize = 1;
                int rangeStart = 0;
                for (int j = 1; j < agentDTOArr.length; j++) {
                    Object item = agentDTOArr[j];
                    if (sortedList.f.compare(agentDTOArr[rangeStart], item) == 0) {
                        int sameIndex = rangeStart;
                        while (true) {
                            if (sameIndex >= newSize) {
                                sameIndex = -1;
                                break;
                            }
                            if (sortedList.f.f(agentDTOArr[sameIndex], item)) {
                                break;
                            }
                            sameIndex++;
                        }
                        if (sameIndex != -1) {
                            agentDTOArr[sameIndex] = item;
                        } else {
                            if (newSize != j) {
                                agentDTOArr[newSize] = item;
                            }
                            newSize++;
                        }
                    } else {
                        if (newSize != j) {
                            agentDTOArr[newSize] = item;
                        }
                        rangeStart = newSize;
                        newSize++;
                    }
                }
            }
            if (sortedList.h != 0) {
                // merge the matching agents into the remaining ones
                SortedList.Callback mergeCallback = sortedList.f;
                boolean batched = mergeCallback instanceof SortedList.BatchedCallback;
                if (!batched) {
                    if (sortedList.b != null) {
                        throw new IllegalStateException("Data cannot be mutated in the middle of a batch update operation such as addAll or replaceAll.");
                    }
                    if (!batched) {
                        if (sortedList.g == null) {
                            sortedList.g = new SortedList.BatchedCallback<>(mergeCallback);
                        }
                        sortedList.f = sortedList.g;
                    }
                }
                sortedList.b = sortedList.a;
                sortedList.c = 0;
                int oldSize = sortedList.d = sortedList.h;
                sortedList.a = (Object[]) Array.newInstance(DistributionGroup.AgentDTO.class, oldSize + newSize + 10);
                sortedList.e = 0;
                int newIndex = 0;
                while (true) {
                    int oldStart = sortedList.c;
                    int oldEnd = sortedList.d;
                    if (oldStart >= oldEnd && newIndex >= newSize) {
                        break;
                    }
                    if (oldStart == oldEnd) {
                        int remaining = newSize - newIndex;
                        System.arraycopy(agentDTOArr, newIndex, sortedList.a, sortedList.e, remaining);
                        int newStart = sortedList.e += remaining;
                        sortedList.h += remaining;
                        sortedList.f.a(newStart - remaining, remaining);
                        break;
                    }
                    if (newIndex == newSize) {
                        int remaining = oldEnd - oldStart;
                        System.arraycopy(sortedList.b, oldStart, sortedList.a, sortedList.e, remaining);
                        sortedList.e += remaining;
                        break;
                    }
                    Object oldItem = sortedList.b[oldStart];
                    Object newItem = agentDTOArr[newIndex];
                    int compare = sortedList.f.compare(oldItem, newItem);
                    if (compare > 0) {
                        Object[] data = sortedList.a;
                        int newStart = sortedList.e;
                        sortedList.e = newStart + 1;
                        data[newStart] = newItem;
                        sortedList.h++;
                        newIndex++;
                        sortedList.f.a(newStart, 1);
                        continue;
                    }
                    if (compare == 0 && sortedList.f.f(oldItem, newItem)) {
                        sortedList.a[sortedList.e++] = newItem;
                        newIndex++;
                        sortedList.c++;
                        if (!sortedList.f.e(oldItem, newItem)) {
                            SortedList.Callback changeCallback = sortedList.f;
                            changeCallback.onChanged(sortedList.e - 1, 1, changeCallback.g(oldItem, newItem));
                        }
                        continue;
                    }
                    sortedList.a[sortedList.e++] = oldItem;
                    sortedList.c++;
                }
                sortedList.b = null;
                if (!batched) {
                    sortedList.a();
                }
            } else {
                sortedList.a = agentDTOArr;
                sortedList.h = newSize;
                sortedList.f.a(0, newSize);
            }
        }
        // Always called here, whether or not anything was removed or added.
        sortedList.a();
        this.binding.recyclerView.i0(0);
        // true tells the SearchView the change was handled.
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String str) {
        // false leaves submit handling to the SearchView, since filtering already happens on every
        // change.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog can be null, so the fade animation is set only when one exists.
        if (this.dialog != null) {
            this.dialog.getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }
}
