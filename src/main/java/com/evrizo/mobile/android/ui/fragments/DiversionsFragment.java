/*
 * Shows the user's activities that have a diversion number and lets the user add, edit or delete
 * them. onResume and the swipe gesture fetch the mapping list through DiversionMappingRepository
 * on an IO thread and deliver it on the main thread. updateDiversions copies each mapping's phone
 * number into the matching activity's note and rebuilds DiversionAdapter, which keeps only
 * activities that have a note. Row taps and the add button open DiversionAddEditFragment, whose
 * results return through fragment result listeners; deletion refetches the mappings, drops one and
 * posts the rest.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.databinding.ListLayoutViews;
import diversion.mappings.DiversionMappingRepository;
import diversion.mappings.PostDiversionMappingsFetch;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiversionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The slots are filled by position, not by name: emptyText holds the empty-list text, fab the
     * RecyclerView, recyclerView the add FloatingActionButton and refreshLayout the
     * SwipeRefreshLayout. Every cast in this class relies on that order, so changing the
     * constructor call in onCreateView means changing the casts too.
     */
    public ListLayoutViews binding;

    /**
     * Replaced on every successful fetch; its constructor also updates the empty text, the options
     * menu and the add button.
     */
    public DiversionAdapter adapter;

    /** The loads and changes under way; once the screen is gone for good, their answers are dropped. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both result listeners sit on the activity's fragment manager and are bound to the view
     * lifecycle, so they are removed when this view is destroyed and registered again each time it
     * is created. Variant 0 handles the add-or-update key and variant 1 the delete key.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("add_or_update_diversion_request_key", getViewLifecycleOwner(), new DiversionResultListener(this, 0));
        fragmentManager.setFragmentResultListener("delete_diversion_request_key", getViewLifecycleOwner(), new DiversionResultListener(this, 1));
    }

    /**
     * Disposing cancels any fetch still in flight, so its callbacks no longer reach the binding;
     * anything added to a disposed CompositeDisposable is disposed at once.
     */
    @Override
    public final void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Every return to the screen shows progress and reloads, so the list reflects the current
     * mappings.
     */
    @Override
    public final void onResume() {
        super.onResume();
        showLoading(true);
        loadDiversions();
    }

    /**
     * Assumes the host is a MainFragmentActivity, since any other host makes the cast fail. Does
     * nothing while detached.
     */
    public final void showLoading(boolean b) {
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).showProgress(b);
        }
    }

    /**
     * The fetch runs on the IO scheduler and the observer on the main thread, which the view
     * updates need. Only onNext rebuilds the list; a failure keeps the last list and just stops
     * both spinners.
     */
    public final void loadDiversions() {
        DiversionMappingRepository.getInstance(EvrizoApplication.MainThread.getInstance2()).fetchMappings()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                    }

                    // Both the pull-to-refresh spinner and the activity's progress are cleared
                    // here, or they would keep spinning after a failed load.
                    @Override
                    public void onError(Throwable th) {
                        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        showLoading(false);
                    }

                    @Override
                    public void onNext(Object obj) {
                        DiversionMappings diversionMappings = (DiversionMappings) obj;
                        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        updateDiversions(DiversionsFragment.this, diversionMappings.diversionMappingList);
                        if (DiversionsFragment.this.getActivity() != null) {
                            DiversionsFragment.this.getActivity().invalidateOptionsMenu();
                        }
                        showLoading(false);
                    }

                    // Registering the subscription lets onDestroy cancel it.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Rewrites every activity's note from the mapping list, then rebuilds the adapter. Notes are
     * cleared first so that an activity whose mapping was deleted loses its old number. Example:
     * activities A and B with mappings [A -> +100] leave A.note as +100 and B.note null, and the
     * new adapter lists only A. If a lookup throws IllegalActivityIdException, that mapping is
     * printed and skipped, and the others still apply.
     */
    public static void updateDiversions(DiversionsFragment diversionsFragment, List<DiversionMapping> list) {
        UserActivity activity;
        for (UserActivity userActivity : UserConfigManager.getInstance().getActivityList()) {
            userActivity.note = null;
        }

        for (DiversionMapping diversionMapping : list) {
            try {
                activity = UserConfigManager.getInstance().getActivity(diversionMapping.activityId);
                activity.note = diversionMapping.phoneNumber;
            } catch (IllegalActivityIdException e) {
                e.printStackTrace();
            }
        }

        // binding must already exist, because the adapter constructor writes to the empty text and
        // the add button; the adapter also removes note-less activities from the list it is given.
        diversionsFragment.adapter = diversionsFragment.new DiversionAdapter(UserConfigManager.getInstance().getActivityList());
        ((RecyclerView) diversionsFragment.binding.fab).setAdapter(diversionsFragment.adapter);
        diversionsFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRefresh() {
        loadDiversions();
    }

    /**
     * Looks up each required child in turn and keeps its id in i, so that if one is missing the
     * exception names the first absent view. binding is assigned before the adapter is built
     * because the adapter's constructor reads it. This first adapter uses whatever notes the
     * activities already hold, until onResume's fetch replaces it.
     */
    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activtiy_diversions, viewGroup, false);
        int i = R.id.activity_diversion_empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.activity_diversion_empty);
        if (textView != null) {
            i = R.id.activity_diversions_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.activity_diversions_recyclerview);
            if (recyclerView != null) {
                i = R.id.add_button;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.add_button);
                if (floatingActionButton != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = R.id.swipe_container;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_container);
                    if (swipeRefreshLayout != null) {
                        this.binding = new ListLayoutViews(relativeLayout, textView, recyclerView, floatingActionButton, swipeRefreshLayout);
                        getActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        ArrayList<UserActivity> activityList = UserConfigManager.getInstance().getActivityList();
                        this.adapter = new DiversionAdapter(activityList);
                        ((RecyclerView) this.binding.fab).setAdapter(this.adapter);
                        ((RecyclerView) this.binding.fab).setItemAnimator(new DefaultItemAnimator());
                        ((SwipeRefreshLayout) this.binding.refreshLayout).setOnRefreshListener(this);
                        ((SwipeRefreshLayout) this.binding.refreshLayout).setSize(1);
                        ((FloatingActionButton) this.binding.recyclerView).setOnClickListener(new View.OnClickListener() {
                            // The add button opens the dialog with no arguments, whereas row taps
                            // pass the tapped activity under user_activity_model.
                            @Override
                            public final void onClick(View view) {
                                DiversionAddEditFragment diversionAddEditFragment = new DiversionAddEditFragment();
                                FragmentManager supportFragmentManager = DiversionsFragment.this.requireActivity().getSupportFragmentManager();
                                supportFragmentManager.getClass();
                                diversionAddEditFragment.show(supportFragmentManager, "addEditFragment");
                            }
                        });
                        return (RelativeLayout) this.binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Needs an attached activity and a non-null activity to delete, or no dialog appears. The
     * long-press path has already shown progress: OK keeps it showing through the fetch and the
     * post, and Cancel hides it.
     */
    public final void confirmDelete(UserActivity userActivity) {
        if (getActivity() != null && userActivity != null) {
            String string = getString(R.string.delete_confirmation);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage(string);
            alertDialogBuilder.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    showLoading(true);
                    // Deletion starts from a fresh fetch of the whole mapping list, not from the
                    // adapter's rows; it removes one entry and posts the rest back.
                    DiversionMappingRepository.getInstance(EvrizoApplication.MainThread.getInstance2()).fetchMappings()
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(Throwable th) {
                                    // A failed fetch only hides progress; nothing is posted.
                                    showLoading(false);
                                }

                                @Override
                                public void onNext(Object obj) {
                                    DiversionMappings diversionMappings = (DiversionMappings) obj;
                                    Iterator<DiversionMapping> iterator = diversionMappings.diversionMappingList.iterator();
                                    // Removes only the first mapping whose activityId equals the
                                    // activity's name. The break right after remove is needed,
                                    // because advancing the iterator after removing through the
                                    // list itself can throw ConcurrentModificationException. If
                                    // nothing matches, the list is posted unchanged.
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            DiversionMapping next = iterator.next();
                                            if (TextUtils.equals(next.activityId, userActivity.name)) {
                                                diversionMappings.diversionMappingList.remove(next);
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }

                                    DiversionMappingRepository repository = DiversionMappingRepository.getInstance(EvrizoApplication.MainThread.getInstance2());
                                    PostDiversionMappingsFetch postMappings = new PostDiversionMappingsFetch(repository, diversionMappings);
                                    // PostDiversionMappingsFetch is the emission source of this
                                    // Observable; the post runs on IO, and
                                    // DiversionMappingObserver variant 1 gets the result on the
                                    // main thread.
                                    new ObservableCreate<>(postMappings)
                                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DiversionMappingObserver(DiversionsFragment.this, 1));
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    disposables.add(disposable);
                                }
                            });
                }
            });
            // Cancel hides the progress that the long press showed before opening this dialog.
            alertDialogBuilder.setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    showLoading(false);
                }
            });
            alertDialogBuilder.show();
        }
    }

    public final class DiversionAdapter extends RecyclerView.Adapter {
        public final ArrayList<UserActivity> activities;

        /**
         * Filters in two passes: first it collects activities whose note is null or empty, then it
         * removes them from the given list, which avoids skipping elements as indexes shift during
         * the scan. The filtered list itself is kept, not copied. Example: A with +100 and B and C
         * without notes leave [A]. The empty text then hides, and adding stays possible.
         */
        public DiversionAdapter(ArrayList<UserActivity> arrayList) {
            ArrayList withoutNumber = new ArrayList();
            boolean addEnabled = false;
            // Activities without a diversion number are not listed
            for (int index = 0; index < arrayList.size(); index++) {
                UserActivity userActivity = arrayList.get(index);
                if (TextUtils.isEmpty(userActivity.note)) {
                    withoutNumber.add(userActivity);
                }
            }
            for (int index = 0; index < withoutNumber.size(); index++) {
                arrayList.remove((UserActivity) withoutNumber.get(index));
            }
            // i is 1 when at least one activity had no number.
            int i = withoutNumber.size() != 0 ? 1 : 0;
            this.activities = arrayList;
            // INVISIBLE rather than GONE keeps the empty text's space in the layout.
            if (arrayList.size() == 0) {
                ((TextView) DiversionsFragment.this.binding.emptyText).setVisibility(View.VISIBLE);
            } else {
                ((TextView) DiversionsFragment.this.binding.emptyText).setVisibility(View.INVISIBLE);
            }
            if (DiversionsFragment.this.getActivity() != null) {
                DiversionsFragment.this.getActivity().invalidateOptionsMenu();
            }
            // Adding is allowed only on a validated network and while some activity still lacks a
            // number; otherwise the button is disabled and drawn at alpha 128 of 255. Example:
            // online with every activity numbered gives a disabled button.
            if (AppUtils.isNetworkValidated(DiversionsFragment.this.getActivity()) && i != 0) {
                addEnabled = true;
            }
            ((FloatingActionButton) DiversionsFragment.this.binding.recyclerView).setEnabled(addEnabled);
            ((FloatingActionButton) DiversionsFragment.this.binding.recyclerView).setImageAlpha(addEnabled ? 255 : 128);
        }

        /**
         * Zero when no list is held.
         */
        @Override
        public final int getItemCount() {
            ArrayList<UserActivity> arrayList = this.activities;
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        @NotNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(DiversionsFragment.this.getActivity()).inflate(R.layout.activity_diversion_row, null, false);
            int missingId = R.id.activity_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.activity_name);
            if (nameView != null) {
                missingId = R.id.diversion_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.diversion_icon);
                if (imageView != null) {
                    missingId = R.id.diversion_number;
                    TextView numberView = (TextView) ViewBindings.findChildViewById(inflate, R.id.diversion_number);
                    if (numberView != null) {
                        missingId = R.id.list_divider;
                        View divider = ViewBindings.findChildViewById(inflate, R.id.list_divider);
                        if (divider != null) {
                            missingId = R.id.presence_icon;
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.presence_icon);
                            if (circleImageView != null) {
                                // Row slots are positional too: emptyText is the name, fab the
                                // number, recyclerView the divider and refreshLayout the presence
                                // icon, which matches the casts in onBindViewHolder.
                                return new DiversionViewHolder(new ListLayoutViews((ConstraintLayout) inflate, nameView, numberView, divider, circleImageView));
                            }
                        }
                    }
                }
            }
            // Reached only if the row layout lacks one of its required children. missingId names
            // the missing child.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }

        /**
         * Shows the activity's value as the name, a green presence icon when enabled and red
         * otherwise, and the note as the number. An empty note makes the number INVISIBLE, so it
         * keeps its space. The activity is stored as the row's tag so that click handlers read
         * whichever activity is bound now, since holders are reused.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            DiversionViewHolder diversionViewHolder = (DiversionViewHolder) viewHolder;
            UserActivity userActivity = this.activities.get(i);
            ListLayoutViews listLayoutViews = diversionViewHolder.binding;
            TextView nameView = (TextView) listLayoutViews.emptyText;
            CircleImageView presenceIcon = (CircleImageView) listLayoutViews.refreshLayout;
            TextView numberView = (TextView) listLayoutViews.fab;
            nameView.setText(userActivity.value);
            boolean enabled = userActivity.enabled;
            if (enabled) {
                presenceIcon.setImageResource(R.drawable.ic_presence_green);
            } else if (!enabled) {
                presenceIcon.setImageResource(R.drawable.ic_presence_red);
            }
            if (!TextUtils.isEmpty(userActivity.note)) {
                numberView.setText(userActivity.note);
                numberView.setVisibility(View.VISIBLE);
            } else {
                numberView.setVisibility(View.INVISIBLE);
            }
            diversionViewHolder.itemView.setTag(userActivity);
        }

        public final class DiversionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public final ListLayoutViews binding;

            /**
             * Listeners are attached once per holder and read the current activity from the tag
             * instead of capturing one.
             */
            public DiversionViewHolder(ListLayoutViews listLayoutViews) {
                super((ConstraintLayout) listLayoutViews.root);
                View view = this.itemView;
                binding = listLayoutViews;
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
            }

            /**
             * Opens the add/edit dialog with the tapped activity passed as a Parcelable under
             * user_activity_model, the same key the long-press edit uses.
             */
            @Override
            public final void onClick(View view) {
                DiversionAddEditFragment diversionAddEditFragment = new DiversionAddEditFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_activity_model", (UserActivity) this.itemView.getTag());
                diversionAddEditFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = DiversionsFragment.this.requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                diversionAddEditFragment.show(supportFragmentManager, "addEditFragment");
            }

            /**
             * Shows a popup anchored to the name text. Edit opens the same dialog as a tap, and
             * delete shows progress and asks for confirmation; any other item returns false.
             * Returning true consumes the long press, so no plain click is delivered as well.
             */
            @Override
            public final boolean onLongClick(View view) {
                PopupMenu popupMenu = new PopupMenu(DiversionsFragment.this.getActivity(), (TextView) binding.emptyText);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.item_edit) {
                            DiversionAddEditFragment diversionAddEditFragment = new DiversionAddEditFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("user_activity_model", (UserActivity) itemView.getTag());
                            diversionAddEditFragment.setArguments(bundle);
                            FragmentManager supportFragmentManager = DiversionsFragment.this.requireActivity().getSupportFragmentManager();
                            supportFragmentManager.getClass();
                            diversionAddEditFragment.show(supportFragmentManager, "addEditFragment");
                            return true;
                        } else if (menuItem.getItemId() == R.id.item_delete) {
                            UserActivity userActivity = (UserActivity) itemView.getTag();
                            showLoading(true);
                            confirmDelete(userActivity);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                popupMenu.inflate(R.menu.presence_shortcut_menu);
                popupMenu.show();
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public final void onDismiss(PopupMenu popupMenu) {
                    }
                });
                return true;
            }
        }
    }
}
