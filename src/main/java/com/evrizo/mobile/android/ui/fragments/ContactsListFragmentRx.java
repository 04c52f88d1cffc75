/*
 * Shows a searchable list of contacts and handles the long-press menu on its entries. Typing in
 * the search view posts a message to SearchHandler 700 ms later, and each new keystroke cancels
 * the one still pending, so only the settled text reaches requestContacts. Pull-to-refresh,
 * onResume, a completed status change and a granted contacts permission also reload the list
 * through requestContacts. requestContacts zips each repository result with a cached
 * device-contact query, runs the work on the IO scheduler, and feeds the merged results to the
 * adapter on the main thread. The root view is inflated once and reused each time the fragment
 * view is recreated.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.OpenChatListener;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.EvrizoChatsManager;
import com.evrizo.mobile.android.VcardShareHelper;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.AddContactSubscriber;
import com.evrizo.mobile.android.rx.services.contacts.ContactStatusUpdater;
import com.evrizo.mobile.android.rx.services.contacts.ContactsListAdapter;
import com.evrizo.mobile.android.rx.services.contacts.ContactsRepository;
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoaderScope;
import com.evrizo.mobile.android.rx.services.contacts.LocalContactsLoader;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.dialer.VoipDialerFragment;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Fragment class which shows the list of contacts
 */
public class ContactsListFragmentRx extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    private static final String TAG = "ContactsListFragmentRx";

    /**
     * Created once in onCreateView. It is also the observer that receives every merged contacts
     * stream built in requestContacts, and onResume reads its items list to decide whether to show
     * the progress bar.
     */
    public ContactsListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * The query the list currently reflects. SearchHandler updates it after starting a request,
     * and onRefresh, menu recreation and onResume reuse it to reload or restore the search text.
     */
    public String searchQuery = "";

    public SearchView searchView;

    public MenuItem searchMenuItem;

    public View rootView;

    /**
     * Created on the first request and then shared by every LocalContactsLoader built later.
     */
    public LocalContactsLoaderScope contactsService;

    /**
     * Runs on the main looper, so debounced searches call requestContacts and write searchQuery on
     * the UI thread.
     */
    public final SearchHandler searchHandler = new SearchHandler();

    /**
     * Reloads with the current query and purge set to true. The same path serves pull-to-refresh,
     * onResume and a completed status change.
     */
    @Override
    public final void onRefresh() {
        requestContacts(searchQuery, true);
    }

    /**
     * Builds one contacts load and subscribes the adapter to it. Each repository result is
     * combined with the device contacts for the same query, and failures are retried through
     * RetryDelayFunction.
     */
    public final void requestContacts(String searchQuery, boolean purge) {
        Logger2.debug(TAG, "requestContacts : " + searchQuery + " , " + purge);
        // Created lazily and kept, so later requests hand the same instance to their loaders.
        if (contactsService == null) {
            contactsService = new LocalContactsLoaderScope();
        }
        io.reactivex.rxjava3.core.Observable evrizoContacts =
                ContactsRepository.getInstance(EvrizoApplication.AppContextProvider.getInstance()).search(searchQuery, purge);
        EvrizoApplication application = EvrizoApplication.AppContextProvider.getInstance();
        // Device contacts are read through LocalContactsLoader using the same query. Because
        // cache() wraps it, the device query runs once, however often the combined stream
        // subscribes to it.
        ObservableCreate localContacts = new ObservableCreate<>(new LocalContactsLoader(contactsService, searchQuery, application));
        // If the device query fails, an empty ContactsDTO is substituted. The merge still runs
        // with the repository result instead of the whole stream failing.
        io.reactivex.rxjava3.core.Observable deviceContacts = localContacts.cache().onErrorReturnItem(new ContactsDTO());
        // An empty or null query gives false, so showProgress learns whether this load is a search
        // or a full list.
        boolean hasQuery = !TextUtils.isEmpty(searchQuery);
        // Progress is shown only when the fragment is hosted by MainFragmentActivity; under any
        // other host this step is skipped.
        if (getActivity() instanceof MainFragmentActivity) {
            ((MainFragmentActivity) getActivity()).showProgress(hasQuery);
        }

        // For each repository emission, zip pairs that single item with the device result. With a
        // one-item left source, each emission produces at most one merged item, and the cached
        // device query is reused instead of being rerun.
        io.reactivex.rxjava3.core.Observable contacts = evrizoContacts.flatMap(contactsDTO -> {
                    io.reactivex.rxjava3.core.Observable leftSource = io.reactivex.rxjava3.core.Observable.just((ContactsDTO) contactsDTO);
                    // A new merge function is created per emission. It holds the fragment and the
                    // query this request used, not whatever searchQuery holds when the merge runs.
                    ContactsMergeFunction merge = new ContactsMergeFunction(new ContactsRequestContext(this, searchQuery));
                    return io.reactivex.rxjava3.core.Observable.zip(leftSource, deviceContacts, merge);
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        // When RetryDelayFunction lets a retry through, the whole chain is resubscribed, so the
        // repository search runs again. The device query is not rerun, because cache() replays its
        // earlier result.
        new ObservableRetryWhen<>(contacts, new RetryDelayFunction()).subscribe(adapter);
    }

    /**
     * The fragment and the query of one contacts request, handed to ContactsMergeFunction.
     */
    public static final class ContactsRequestContext {
        /**
         * A strong reference to the fragment, held for as long as the merge function that received
         * this context stays alive.
         */
        public final ContactsListFragmentRx fragment;
        public final String query;

        public ContactsRequestContext(ContactsListFragmentRx fragment, String query) {
            this.fragment = fragment;
            this.query = query;
        }
    }

    /**
     * Handler for searching the contact list
     */
    public final class SearchHandler extends Handler {

        /**
         * Bound to the main looper, so handleMessage runs on the UI thread no matter where
         * messages are posted from.
         */
        public SearchHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // onQueryTextChange only sends messages with arg1 of 0. Any other message goes
            // straight to super.
            if (msg.arg1 == 0) { // Search for contacts on UI search text change
                String query = (String) msg.obj;
                // TextUtils.equals treats two nulls or identical text as equal. Settling on "ann"
                // again while "ann" is already shown therefore starts no request.
                if (!TextUtils.equals(query, searchQuery)) {
                    requestContacts(query, true);
                    // Set after the request starts, because requestContacts receives the query as
                    // an argument rather than reading this field.
                    searchQuery = query;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Dispatches on the menu item id. The contact and its vCard come from view tags on the item's
     * action view, and both stay null when there is no action view. Branches that match but do not
     * return early fall through to the final true, so the item still counts as handled. Unknown
     * ids go to super.
     */
    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        ContactDTO contactDTO = null;
        VcardDTO vcardDTO = null;
        if (item.getActionView() != null) {
            contactDTO = (ContactDTO) item.getActionView().getTag(R.id.TAG_VIEW_HOLDER);
            vcardDTO = (VcardDTO) item.getActionView().getTag(R.id.TAG_VIEW_HOLDER_2);
        }
        if (item.getItemId() == R.id.context_menu_call_single_number
                || item.getItemId() == R.id.context_menu_call_multiple_numbers) {
            // A preferred number wins: the call starts with the contact's id and the menu closes.
            // Otherwise the number is taken from the item intent's "number" extra, with no contact
            // attached.
            if (contactDTO != null && !TextUtils.isEmpty(contactDTO.getPreferredNumber())) {
                EvrizoCallsManager.getInstance().startCall(contactDTO.getPreferredNumber(), getActivity(), contactDTO.getId(), contactDTO);
                requireActivity().closeContextMenu();
                return true;
            }
            if (item.getIntent() != null && item.getIntent().getExtras() != null) {
                String number = item.getIntent().getExtras().getString("number");
                EvrizoCallsManager.getInstance().startCall(number, getActivity(), null, null);
            }

        } else if (item.getItemId() == R.id.context_menu_chat) {
            if (contactDTO != null) {
                // With the chat feature enabled, progress is shown and the collaboration helper
                // opens the chat. Otherwise the contact id and display name go to the legacy
                // session handler through the activity.
                if (EvrizoChatsManager.INSTANCE.isChatFeatureEnabled()) {
                    MainFragmentActivity activity = (MainFragmentActivity) requireActivity();
                    String contactId = contactDTO.getId();
                    activity.showProgress(true);
                    activity.getCollaborationHelper().openChat(contactId, new OpenChatListener(activity, contactId, contactDTO));
                } else {
                    Logger2.log(Log.DEBUG, TAG, "Collaboration not initialized, so starting legacy Chat");
                    Bundle extras = new Bundle();
                    extras.putString("id", contactDTO.getId());
                    extras.putString("displayname", contactDTO.getDisplayName());
                    ((CollaborationFragment.SessionSelectListener) requireActivity()).onSessionSelected(extras);
                }
                return true;
            }
        } else if (item.getItemId() == R.id.context_menu_add) {
            if (contactDTO != null) {
                // Contacts of type "LOCAL" are added through the activity. Every other type is
                // added through the repository on the IO scheduler, and only a failure is
                // reported, by AddContactObserver.
                if ("LOCAL".equals(contactDTO.getType())) {
                    ((MainFragmentActivity) requireActivity()).addLocalContact(contactDTO.getId(), null);
                } else {
                    ContactsRepository repository = ContactsRepository.getInstance(EvrizoApplication.AppContextProvider.getInstance());
                    new ObservableCreate<>(new AddContactSubscriber(repository, contactDTO))
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new AddContactObserver());
                }
                return true;
            }
        } else if (item.getItemId() == R.id.context_menu_email) {
            if (vcardDTO != null) {
                try {
                    // Opens a mail composer addressed to the vCard's email. If no app handles
                    // ACTION_SENDTO, the error is logged and a long toast is shown.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", vcardDTO.getDescription().getEmail().getValue(), null));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger2.error(TAG, Log.getStackTraceString(e));
                    EvrizoAlertsManager.getInstance().showToast(Toast.LENGTH_LONG, "Could not find an email application");
                }
            }

        } else if (item.getItemId() == R.id.context_menu_remove) {
            if (contactDTO != null) {
                String contactId = contactDTO.getId();
                // Deletion waits for confirmation. OK sets DELETED through changeContactStatus,
                // which reloads the list when it completes, and Cancel only dismisses.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setMessage(getString(R.string.delete_contact_confirmation_message));
                builder.setPositiveButton(R.string.button_ok,
                        (dialog, which) -> changeContactStatus(contactId, ContactDTO.ContactStatus.DELETED));
                builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, (dialog, which) -> dialog.dismiss());
                builder.setTitle(R.string.delete_contact);
                builder.create().show();

                return true;
            }
        } else if (item.getItemId() == R.id.context_menu_share) {
            // The contact photo is read from a third view tag and shared together with the contact
            // and vCard.
            Bitmap bitmap = (Bitmap) item.getActionView().getTag(R.id.TAG_VIEW_HOLDER_3);
            FragmentActivity activity = getActivity();
            // Lazily create the shared helper and bind it to the activity that shares now
            if (VcardShareHelper.instance == null) {
                VcardShareHelper helper = new VcardShareHelper();
                helper.context = activity;
                VcardShareHelper.instance = helper;
            }
            // Rebound on every share, so a helper created by an earlier activity uses the activity
            // that is sharing now.
            VcardShareHelper.instance.context = activity;
            VcardShareHelper.instance.shareContactVcard(contactDTO, vcardDTO, bitmap);
            return true;
        } else if (item.getItemId() == R.id.context_menu_sms_single_number
                || item.getItemId() == R.id.context_menu_sms_multiple_numbers) {
            if (item.getIntent() != null && item.getIntent().getExtras() != null) {
                // Opens an SMS composer only when the intent carries a "number" extra. Without it
                // the branch falls through to the final true and does nothing.
                if (item.getIntent().getExtras().containsKey("number")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", item.getIntent().getExtras().getString("number"), null));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger2.error(TAG, Log.getStackTraceString(e));
                    }
                    return true;
                }
            }
        } else if (item.getItemId() == R.id.context_menu_transfer_multiple_numbers || item.getItemId() == R.id.context_menu_transfer_single_number) {
            String destination;
            String destinationName;
            // An intent action of "blindTransfer" goes straight to the blind transfer dialog, and
            // only when the contact has a preferred number.
            if (item.getIntent() != null && !TextUtils.isEmpty(item.getIntent().getAction()) && item.getIntent().getAction().equals("blindTransfer")) {
                if (contactDTO != null && !TextUtils.isEmpty(contactDTO.getPreferredNumber())) {
                    CallTransferManager.showBlindTransferDialog(contactDTO.getPreferredNumber(), contactDTO.getDisplayName(), getContext());
                }
            } else {
                // The destination is picked in order: the contact's preferred number, then the
                // "number" and "name" intent extras, then empty text, which skips the transfer
                // options.
                if (contactDTO != null && !TextUtils.isEmpty(contactDTO.getPreferredNumber())) {
                    destination = contactDTO.getPreferredNumber();
                    destinationName = contactDTO.getDisplayName();
                } else if (item.getIntent() != null && item.getIntent().getExtras() != null) {
                    destination = item.getIntent().getStringExtra("number");
                    destinationName = item.getIntent().getStringExtra("name");
                } else {
                    destination = "";
                    destinationName = "";
                }
                if (!TextUtils.isEmpty(destination)) {
                    CallTransferManager.showTransferOptions((AppCompatActivity) getActivity(), destination, destinationName, new CallTransferCallback());
                }
            }
            // Runs for both transfer paths, so the context menu closes even when no dialog was
            // shown.
            if (getActivity() != null) {
                getActivity().closeContextMenu();
            }
            return true;
        } else if (item.getItemId() == 102) {
            String title;
            // The confirmation title depends on the current status: FAVORITE gives the
            // remove-from-favorites text and anything else the remove-from-VIP text. Either way,
            // confirming sets the status back to CONTACT.
            if (ContactDTO.ContactStatus.FAVORITE.name().equals(contactDTO.getContactStatus())) {
                title = getString(R.string.remove_from_favorites);
            } else {
                title = getString(R.string.remove_from_vip);
            }
            showConfirmDialog(contactDTO, title,
                    getString(R.string.un_favorite_contact_confirmation_message), ContactDTO.ContactStatus.CONTACT);
            return true;
        } else if (item.getItemId() == 103) {
            // Favorite and VIP are set at once, without a confirmation dialog, unlike removal and
            // blocking.
            changeContactStatus(contactDTO.getId(), ContactDTO.ContactStatus.FAVORITE);
            return true;
        } else if (item.getItemId() == 104) {
            changeContactStatus(contactDTO.getId(), ContactDTO.ContactStatus.VIP);
            return true;
        } else if (item.getItemId() == 105) {
            // Blocking asks first, with the contact's display name formatted into the title, and
            // sets BLOCKED only on OK.
            showConfirmDialog(contactDTO, getString(R.string.block_contact, contactDTO.getDisplayName()),
                    getString(R.string.block_and_unfavorite_contact_confirmation_message), ContactDTO.ContactStatus.BLOCKED);
            return true;
        } else {
            return super.onContextItemSelected(item);
        }

        // Reached by matched branches that did not return earlier, such as a call with no
        // preferred number or an email attempt.
        return true;
    }

    /**
     * Sends the status change through ContactStatusUpdater. On completion onRefresh reloads the
     * list so it shows the new status. An error is only printed and nothing is reloaded.
     */
    public final void changeContactStatus(String contactId, ContactDTO.ContactStatus status) {
        ContactsRepository repository = ContactsRepository.getInstance(getActivity());
        io.reactivex.rxjava3.core.Observable<JSONObject> userUpdateObservable;
        userUpdateObservable = new ObservableCreate<>(new ContactStatusUpdater(repository, status, contactId));
        // The update runs on the IO scheduler. Its callbacks arrive on the main thread, where
        // onComplete can start the reload.
        userUpdateObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<JSONObject>() {
            @Override
            public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
            }

            @Override
            public final void onNext(JSONObject jsonObject) {
            }

            @Override
            public final void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public final void onComplete() {
                // The reload uses the current searchQuery with purge set, so the changed status
                // shows up in the filtered list.
                onRefresh();
            }
        });
    }


    /**
     * Inflates the contacts menu, makes the action bar background transparent and wires the search
     * view to this fragment. The search view is made non-focusable, so creating the menu does not
     * open the keyboard.
     */
    @Override
    public final void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contacts_menu, menu);
        searchMenuItem = menu.findItem(R.id.search);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(EvrizoApplication.AppContextProvider.getInstance().getColor(android.R.color.transparent)));

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setFocusable(false);
        searchView.setFocusableInTouchMode(false);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(com.evrizo.mobile.android.tele2.R.string.abc_search_hint));
        if (!TextUtils.isEmpty(searchQuery)) {
            // Expand the search bar when the menu is recreated and the search bar has some text
            searchMenuItem.expandActionView();
            // The text change this triggers posts a debounced search. SearchHandler drops it,
            // because the text equals searchQuery, so no second load happens.
            searchView.setQuery(searchQuery, true);
            // Clearing focus keeps the restored search from opening the keyboard.
            searchView.clearFocus();
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * While the list is shown, the soft input mode is ADJUST_NOTHING, so the keyboard does not
     * resize the layout; onDestroyView sets ADJUST_RESIZE again. The root view is built once and
     * reused afterwards.
     */
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        int newSoftInputMode;
        if (requireActivity().getWindow() != null) {
            window = requireActivity().getWindow();
            newSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setSoftInputMode(newSoftInputMode);
        }
        // On recreation the old view is reused. Any pending removal transition on its previous
        // parent is ended before the view is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.endViewTransition(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.contact_list_rx, container, false);
        refreshLayout = rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.contacts_recyclerview);
        // Because of the early return above, the adapter is created once per fragment instance and
        // keeps its items across view recreation.
        adapter = new ContactsListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        setHasOptionsMenu(true);
        // Long-pressing a row opens the context menu that onContextItemSelected handles.
        registerForContextMenu(recyclerView);
        // Tapping the empty view opens the search bar, but only if it is not already expanded.
        rootView.findViewById(R.id.empty_view).setOnClickListener(view -> {
            if (searchMenuItem != null && !searchMenuItem.isActionViewExpanded()) {
                searchMenuItem.expandActionView();
            }
        });

        return rootView;

    }


    /**
     * Sets the soft input mode back to ADJUST_RESIZE for the other screens. rootView is kept for
     * reuse by onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Window window;
        int newSoftInputMode;
        if (requireActivity().getWindow() != null) {
            window = requireActivity().getWindow();
            newSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            window.setSoftInputMode(newSoftInputMode);
        }
    }

    /**
     * On OK, the contact's status changes to newStatus through changeContactStatus and the dialog
     * closes.
     */
    public final void showConfirmDialog(final ContactDTO contactDTO, String title, String message, ContactDTO.ContactStatus newStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.button_ok), (dialog, whichButton) -> {
            String contactId = contactDTO.getId();
            changeContactStatus(contactId, newStatus);
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.button_cancel), new CancelClickListener());
        builder.show();
    }

    /**
     * The dialer item opens VoipDialerFragment as a dialog with the tag "add". The call still
     * returns super's result, for that item too.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_dialer) {
            VoipDialerFragment voipDialerFragment = new VoipDialerFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            voipDialerFragment.show(fragmentTransaction, "add");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        ((MainFragmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.tab_title_contacts));
        // Contacts load only when a UserName is configured. The progress bar appears only when the
        // adapter has no items yet, so an existing list stays visible during the reload.
        MobileConfig config = MobileConfig.getInstance();
        if (config.hasNonEmptyValue(MobileConfig.Keys.UserName)) {
            if (adapter.items.size() == 0 && getView() != null) {
                View progressbar = getView().findViewById(R.id.progress_bar);
                if (progressbar != null) {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
            // Get the latest contacts
            onRefresh();
        }
        // Set listener for the search view
        if (searchView != null) {
            // The listener is set again because onPause removed it.
            searchView.setOnQueryTextListener(this);
            if (!TextUtils.isEmpty(searchQuery) && searchView.isIconified()) {
                if (searchMenuItem != null) {
                    // Expand the search bar when the screen is resumed and the search bar has some text
                    searchMenuItem.expandActionView();
                    // Restores the expanded search bar with its text. The change this triggers is
                    // ignored by SearchHandler while the text matches searchQuery.
                    searchView.setQuery(searchQuery, true);
                }
            }
        }
        super.onResume();
    }

    /**
     * The query listener is detached, so text changes while paused schedule no searches. The
     * progress bar is hidden as well.
     */
    @Override
    public final void onPause() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }
        if (getView() != null) {
            View progressbar = getView().findViewById(R.id.progress_bar);
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
        }
        super.onPause();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView. Searching relies only on text
        // changes.
        return false;
    }

    /**
     * Debounces typing: each change removes any pending message and posts a new one 700 ms later.
     * Typing "a", "an" and "ann" less than 700 ms apart gives one search, for "ann". The return
     * value of true marks the change as handled.
     */
    @Override
    public final boolean onQueryTextChange(String query) {
        Message msg = Message.obtain();
        msg.arg1 = 0;
        msg.what = 0;
        msg.obj = query;
        if (searchHandler.hasMessages(0)) {
            searchHandler.removeMessages(0);
        }
        searchHandler.sendMessageDelayed(msg, 700);
        return true;
    }

    /**
     * Only request code 1 is handled. showRationale starts as true, and each denied permission
     * overwrites it with the contacts rationale check, so the last denial decides which dialog
     * appears.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionsGranted = true;
        boolean showRationale = true;
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger2.log(Log.DEBUG, TAG, "Permission Granted: " + permissions[i]);

                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showRationale = PermissionsHandler.getInstance().
                                shouldShowContactsRationale((AppCompatActivity) getActivity());
                        permissionsGranted = false;
                    }
                }
                // When no rationale is shown after a denial, the dialog sends the user to
                // settings. A denial that still allows a rationale offers a retry instead.
                if (!showRationale) {
                    // The permission can no longer be requested, so point the user to the settings
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        androidx.appcompat.app.AlertDialog.Builder contextDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        contextDialog.setCancelable(false);
                        String enableLabel = getString(R.string.contacts_permission_reason) + " " + getString(R.string.please_enable_permission_from_settings);
                        contextDialog.setMessage(enableLabel);

                        contextDialog.setTitle(R.string.contacts_permission);
                        contextDialog.setPositiveButton(R.string.go_to_settings, new PermissionRequestClickListener2());
                        contextDialog.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new NoOpDialogClickListener());
                        contextDialog.show();
                    }
                } else if (!permissionsGranted) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        androidx.appcompat.app.AlertDialog.Builder builder;
                        builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.contacts_permission_reason);

                        builder.setTitle(R.string.contacts_permission);
                        builder.setPositiveButton(R.string.button_retry, new PermissionRequestClickListener(this));
                        builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DismissClickListener3());
                        builder.show();
                    }
                } else {
                    // Everything was granted, so the list loads with the current query, without
                    // purge.
                    requestContacts(searchQuery, false);
                }
                break;
        }
    }
}
