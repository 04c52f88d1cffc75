/*
 * Drives the VoIP settings screen built from the settings_preferences_with_voip resource, keeping
 * entry summaries and visibility in step with MobileConfig values. onCreatePreferences installs
 * the tree and captures the "preferences" screen. onResume registers for config changes, calls
 * refreshPreferences and may open the voip entry. onStart and onStop switch MobileConfig's cache
 * and snapshot on and off. External portal links are bound immediately from stored URLs and can be
 * rebound later through ExternalLinksHandler messages delivered on the main looper.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.ChatsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserConfigListener;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLink;
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;
import app.ui.dispatch.ActionRunnable;
import app.links.LinksApiListener;
import app.links.LinksUrlBuilder;
import app.network3.GsonBodyRequest;
import voip.engine.EngineManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Config-change callbacks arrive only between onResume and onPause, because those two methods add
 * and remove this fragment from UserConfigManager's listeners.
 */
public class VoipSettingsFragment extends androidx.preference.PreferenceFragmentCompat implements UserConfigListener {
    /**
     * Set in onCreatePreferences. It is null when the installed tree has no "preferences" entry;
     * refreshPreferences checks for that, while updateExternalLinks does not.
     */
    public PreferenceScreen screen;
    /**
     * Shared by both LinksApiListener instances created in refreshPreferences, so responses to the
     * links request come back as messages on this handler.
     */
    public final ExternalLinksHandler linksHandler = new ExternalLinksHandler(this);

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread and may touch
     * preferences and start activities.
     */
    public final class ExternalLinksHandler extends Handler {
        public final WeakReference<VoipSettingsFragment> fragmentRef;

        public ExternalLinksHandler(VoipSettingsFragment fragment) {
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message message) {
            // The fragment is read through the weak reference; if it has been cleared, the message
            // is dropped.
            VoipSettingsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Only the codes 1000 and 1001 are acted on; any other what value is ignored.
            switch (message.what) {
                // link ids received
                case 1000:
                    fragment.updateExternalLinks((ExternalLinksIds) message.obj);
                    break;
                // open an external link
                case 1001:
                    final ExternalLink link = (ExternalLink) message.obj;
                    if (link != null) {
                        // ACTION_VIEW hands the parsed URL to whichever installed app the system
                        // resolves for it.
                        final Uri url = Uri.parse(link.getUrl());
                        if (url != null) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, url);
                            fragment.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The visible flag is written only when it changes. With an adapter attached, its sync runnable is removed before being
     * posted again. Repeated toggles within one main-loop pass therefore leave a single pending
     * post.
     */
    public static void setPreferenceVisible(Preference preference, boolean visible) {
        // Because of this check, calling with the current state changes nothing, so
        // refreshPreferences can safely reapply every flag on each pass.
        if (preference.isVisible() != visible) {
            if (preference.isVisible() != visible) {
                // setVisible notifies the adapter, which re-posts its sync runnable.
                preference.setVisible(visible);
            }
        }
    }

    @Override
    public final void onConfigChange(UserConfigManager.ConfigChange configChange) {
        // No preference is touched in this callback. The fragment is wrapped in an ActionRunnable
        // with code 28 and handed to runOnMainThread.
        final ActionRunnable actionRunnable = new ActionRunnable(this, 28);
        EvrizoApplication.MainThread.runOnMainThread(actionRunnable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is used without a null check; during onCreate the fragment is already
        // attached to its activity.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        // Opening this screen clears any pending "voip" alert in EvrizoAlertsManager.
        EvrizoAlertsManager.getInstance().removeAlert("voip");
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        float dimension = getResources().getDimension(R.dimen.fragment_layout_padding);
        RecyclerView listView = getListView();
        listView.setClipToPadding(false);
        // The dimension is truncated toward zero, so for example 16.7 px becomes 16 px of left and
        // right padding; top and bottom stay 0.
        int padding = (int) dimension;
        listView.setPadding(padding, 0, padding, 0);
        listView.setVerticalScrollBarEnabled(false);
        // Drop the list divider and refresh the item decorations
        setDivider(null);
        // With no item animator, visibility changes made by setPreferenceVisible redraw the list
        // without change animations.
        listView.setItemAnimator(null);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        UserConfigManager.getInstance().listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserConfigManager.getInstance().listeners.add(this);
        // Must run before the check below, since it sets the voip entry's visibility from
        // FeatureVoip, and that flag decides whether the click happens.
        refreshPreferences();
        if (getArguments() != null) {
            if (getArguments().getBoolean("open_voip_settings", false)) {
                // The flag is removed before acting on it, so the voip entry is opened at most
                // once and not again on every later resume.
                getArguments().remove("open_voip_settings");
                androidx.preference.Preference pref = findPreference("voip");
                if (pref != null) {
                    // The voip entry is followed only while its visible flag, as set by
                    // setPreferenceVisible, is true.
                    if (pref.isVisible()) {
                        pref.performClick();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final MobileConfig manager = MobileConfig.getInstance();
        HashMap<String, String> hashMap = manager.snapshot;
        // Caching is enabled and the manager is registered for SharedPreferences changes before
        // the snapshot is rebuilt, so the getString calls below already run with caching on.
        manager.cacheEnabled = true;
        SharedPreferences prefs = manager.prefs;
        if (prefs != null) {
            prefs.registerOnSharedPreferenceChangeListener(manager);
        }
        hashMap.clear();
        final MobileConfig.Keys[] keys = MobileConfig.Keys.values();
        for (MobileConfig.Keys key : keys) {
            // Keys not stored in prefs are skipped, and nothing is read when prefs is null, so the
            // snapshot then stays empty.
            if (prefs != null && prefs.contains(key.name())) {
                // The sixteen keys listed are left out of the snapshot. For example, a stored
                // NetworkPolicy value is copied under the name "NetworkPolicy", while a stored
                // FeatureVoip value is not.
                if (!(key == MobileConfig.Keys.Notification || key == MobileConfig.Keys.NotificationActSIM || key == MobileConfig.Keys.NotificationIM || key == MobileConfig.Keys.NotificationPresence || key == MobileConfig.Keys.NotificationLogEntries || key == MobileConfig.Keys.FeatureACD || key == MobileConfig.Keys.FeatureLog || key == MobileConfig.Keys.FeatureTransfer || key == MobileConfig.Keys.FeatureHTTPTransfer || key == MobileConfig.Keys.FeatureVoip || key == MobileConfig.Keys.FeatureSchedulePresence || key == MobileConfig.Keys.FeatureConference || key == MobileConfig.Keys.FeatureFederatedQueues || key == MobileConfig.Keys.FeatureOutboundCallerId || key == MobileConfig.Keys.HasTimeZones || key == MobileConfig.Keys.VoipVibration)) {
                    final String string = manager.getString(key, null);
                    hashMap.put(key.name(), string);
                } else {
                    continue;
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        final MobileConfig manager = MobileConfig.getInstance();
        // Reverses onStart: flush runs while caching is still enabled, then caching is turned off,
        // the snapshot emptied and the change listener removed.
        manager.flush();
        manager.cacheEnabled = false;
        manager.snapshot.clear();
        SharedPreferences prefs = manager.prefs;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(manager);
        }
    }

    public final void updateDarkModeTitle() {
        final MobileConfig.DarkModePreference preference = ThemeHelper.getDarkModePreference();
        Preference dmp = findPreference(MobileConfig.Keys.DarkMode.name());
        if (dmp != null) {
            // Each of the three modes selects its own summary string; a value matched by none of
            // the cases leaves the summary unchanged.
            switch (preference) {
                case LIGHT_MODE:
                    dmp.setSummary(R.string.dark_mode_switch_light);
                    break;
                case SYSTEM_DEFAULT:
                    dmp.setSummary(R.string.dark_mode_switch_system);
                    break;
                case DARK_MODE:
                    dmp.setSummary(R.string.dark_mode_switch_dark);
                    break;
            }
        }
    }

    /**
     * A null or empty URL hides the entry. A non-empty one shows it and attaches an
     * ExternalLinkPreferenceClickListener with code 1, replacing any earlier listener. A null
     * preference is ignored.
     */
    public final void bindLinkPreference(Preference pref, final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (pref != null) {
                setPreferenceVisible(pref, true);
                pref.setOnPreferenceClickListener(new ExternalLinkPreferenceClickListener(this, url, 1));
            } else {
                return;
            }
        } else {
            if (pref != null) {
                setPreferenceVisible(pref, false);
            } else {
                return;
            }
        }
    }

    /**
     * Shows one of two layouts. If the links API is on and there is at least one id, the links
     * group is shown, the analytics category is hidden, and three portal entries are bound.
     * Otherwise the links group is hidden and the analytics category is shown only when
     * AnalyticsPortalUrl is non-empty. The ids are only counted; the bound URLs come from
     * MobileConfig. screen must already be set by onCreatePreferences, because it is used without a null check.
     */
    public final void updateExternalLinks(final com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds idsCollection) {
        final boolean featureEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false);
        Preference linksPreference = screen.findPreference("links");
        Preference ucAnalyticsCategory = screen.findPreference("uc_analytics_category");
        if (featureEnabled && idsCollection != null && idsCollection.getLinkIds().size() > 0) {
            if (ucAnalyticsCategory != null) {
                setPreferenceVisible(ucAnalyticsCategory, false);
            }
            if (linksPreference != null) {
                setPreferenceVisible(linksPreference, true);
                // Each portal entry is shown or hidden on its own. If only LINK_ADMIN_PORTAL holds
                // a URL, smp_portal is shown while uc_analytics_portal and recording_portal are
                // hidden.
                Preference adminPortalLink = screen.findPreference("smp_portal");
                final String linkAdminPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_ADMIN_PORTAL, null);
                bindLinkPreference(adminPortalLink, linkAdminPortal);
                Preference ucAnalyticsLink = screen.findPreference("uc_analytics_portal");
                final String linkUcAnalytics = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_UC_ANALYTICS, null);
                bindLinkPreference(ucAnalyticsLink, linkUcAnalytics);
                Preference recordingPortalLink = screen.findPreference("recording_portal");
                final String linkRecordingPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_RECORDING_PORTAL, null);
                bindLinkPreference(recordingPortalLink, linkRecordingPortal);
            }
        } else {
            if (linksPreference != null) {
                setPreferenceVisible(linksPreference, false);
            }
            if (ucAnalyticsCategory != null) {
                String ucAnalyticsPortalUrl = MobileConfig.getInstance().getString(MobileConfig.Keys.AnalyticsPortalUrl, null);
                if (TextUtils.isEmpty(ucAnalyticsPortalUrl)) {
                    setPreferenceVisible(ucAnalyticsCategory, false);
                } else {
                    setPreferenceVisible(ucAnalyticsCategory, true);
                    // In this layout the "uc_analytics" entry gets code 0 rather than the code 1
                    // used by bindLinkPreference, with the AnalyticsPortalUrl value as its URL.
                    Preference ucAnalyticsLink = screen.findPreference("uc_analytics");
                    if (ucAnalyticsLink != null) {
                        ucAnalyticsLink.setOnPreferenceClickListener(new ExternalLinkPreferenceClickListener(this, ucAnalyticsPortalUrl, 0));
                    }
                }
            }
        }
    }

    /**
     * Called on every resume and recomputes all summaries and visibility flags. Each call also
     * queues a new links request whenever FeatureLinksAPI is on.
     */
    public final void refreshPreferences() {
        final androidx.preference.Preference voipPreference = findPreference("voip");
        if (voipPreference != null) {
            String networkPolicyString = "";
            final MobileConfig.Keys networkPolicyKey = MobileConfig.Keys.NetworkPolicy;
            // The stored int defaults to the None policy's value. A policy matched by none of the
            // three cases leaves networkPolicyString as "".
            final int networkPolicyIndex = MobileConfig.getInstance().getInt(networkPolicyKey, NetworkService.NetworkPolicy.None.getValue());
            final NetworkService.NetworkPolicy policy = NetworkService.NetworkPolicy.fromInt(networkPolicyIndex);
            switch (policy) {
                case None:
                    networkPolicyString = getString(R.string.disable_voip_settings);
                    break;
                case WifiOnly:
                    networkPolicyString = getString(R.string.prefer_voip_on_wifi_settings);
                    break;
                case WifiAndMobile:
                    networkPolicyString = getString(R.string.prefer_voip_on_3g_settings);
                    break;
            }
            EvrizoApplication.MainThread.getInstance().getEngineManager();
            // The network-policy text is appended after " - " only when isVoipDisabled returns
            // true; otherwise the summary is the off string alone.
            voipPreference.setSummary(EngineManager.isVoipDisabled()
                    ? getString(R.string.distribution_groups_switch_on) + " - " + networkPolicyString
                    : getString(R.string.distribution_groups_switch_off));
        }
        updateDarkModeTitle();
        // Everything in this block depends on onCreatePreferences having found the "preferences" screen.
        if (screen != null) {
            androidx.preference.Preference voipPref = screen.findPreference("voip");
            if (voipPref != null) {
                boolean isVoipEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false);
                setPreferenceVisible(voipPref, isVoipEnabled);
            }
            androidx.preference.Preference transferPref = screen.findPreference("transfer");
            if (transferPref != null) {
                boolean isTransferAvailable = CallTransferManager.isTransferAvailable();
                setPreferenceVisible(transferPref, isTransferAvailable);
            }
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
                // A GET to the links API. The ids it yields reach updateExternalLinks only later,
                // through message 1000 on linksHandler, not through this call.
                final GsonBodyRequest<ExternalLinksIds> idsRequest = new GsonBodyRequest<ExternalLinksIds>(Request.Method.GET, LinksUrlBuilder.getLinksApiUri().toString(), ExternalLinksIds.class,
                        new LinksApiListener(1, linksHandler),
                        new LinksApiListener(2, linksHandler));
                EvrizoApplication.MainThread.getInstance().getVolleyManager().requestQueue.add(idsRequest);
            }

            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
                // Until the response arrives, the links layout is chosen from the stored URLs.
                // With only LINK_ADMIN_PORTAL set, the list has one entry and the links group is
                // shown. With all three empty, the list is empty and the analytics-category layout
                // is used instead.
                final String linkUcAnalytics = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_UC_ANALYTICS, null);
                final String linkAdminPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_ADMIN_PORTAL, null);
                final String linkRecordingPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_RECORDING_PORTAL, null);
                ArrayList<String> arrayList = new ArrayList<>();
                if (!TextUtils.isEmpty(linkUcAnalytics)) {
                    arrayList.add(linkUcAnalytics);
                }
                if (!TextUtils.isEmpty(linkAdminPortal)) {
                    arrayList.add(linkAdminPortal);
                }
                if (!TextUtils.isEmpty(linkRecordingPortal)) {
                    arrayList.add(linkRecordingPortal);
                }
                updateExternalLinks(new ExternalLinksIds(arrayList));
            } else {
                updateExternalLinks(null);
            }

            Preference contactSyncStatusPreference = screen.findPreference("sync_contact_settings");
            if (contactSyncStatusPreference != null) {
                // The defaults are ContactSync true and DrateRix false, so with neither key stored
                // the entry is shown.
                if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactSync, true) || MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRix, false)) {
                    setPreferenceVisible(contactSyncStatusPreference, true);
                } else {
                    setPreferenceVisible(contactSyncStatusPreference, false);
                }
            }

            Preference presencePreference = screen.findPreference("NotificationPresence");
            // These two entries are only ever hidden here; this method never makes them visible
            // again once a flag turns back on.
            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceActivity, true) && presencePreference != null) {
                setPreferenceVisible(presencePreference, false);
            }

            Preference chatPreference = screen.findPreference("NotificationIM");
            ChatsManager.getInstance().getClass();
            if (!ChatsManager.isLegacyChatEnabled() && chatPreference != null) {
                setPreferenceVisible(chatPreference, false);
            }

            // The Notification group is hidden only when both entries exist and both are hidden.
            if (chatPreference != null && !chatPreference.isVisible() && presencePreference != null && !presencePreference.isVisible()) {
                Preference notificationPreference = screen.findPreference("Notification");
                if (notificationPreference != null) {
                    setPreferenceVisible(notificationPreference, false);
                }
            }

            // draw_over_settings is tied to FeatureVoip alone and, as with the entries above, is
            // only ever hidden here.
            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false)) {
                Preference drawOverSettings = screen.findPreference("draw_over_settings");
                if (drawOverSettings != null) {
                    setPreferenceVisible(drawOverSettings, false);
                }
            }
        }

        // Repeats the sync-feature test, but outside the screen null check. findPreference
        // searches the whole installed tree, so this part runs even when screen is null.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactSync, true) || MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRix, false)) {
            final int currentStatusInt = MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal());
            // The stored int is used as an index into the entries list; a value outside that
            // list's range throws IndexOutOfBoundsException.
            final MobileConfig.ContactsSyncStatus currentStatus = MobileConfig.ContactsSyncStatus.getEntries().get(currentStatusInt);
            final Preference statusPreference = findPreference(MobileConfig.Keys.ContactSync.name());
            if (statusPreference != null) {
                switch (currentStatus) {
                    case CONTACT_SYNC_OFF:
                        statusPreference.setSummary(R.string.distribution_groups_switch_off);
                        break;
                    case CONTACT_SYNC_ALL:
                        // FeatureDrateRixConfig picks the wording: false gives "users" and
                        // "favorites", true gives "all_contacts" and "favourites_only".
                        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false)) {
                            statusPreference.setSummary(R.string.users);
                        } else {
                            statusPreference.setSummary(R.string.all_contacts);
                        }
                        break;
                    case CONTACT_SYNC_FAVORITES:
                        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false)) {
                            statusPreference.setSummary(R.string.favorites);
                        } else {
                            statusPreference.setSummary(R.string.favourites_only);
                        }
                        break;
                }
            }
        }

        final androidx.preference.Preference prefCallSetup = findPreference("callsetup");
        if (prefCallSetup != null) {
            final String currentSetup = MobileConfig.getInstance().getString(MobileConfig.Keys.CallSetup, "direct");
            // Only the exact value "direct" gets the direct summary; any other stored value is
            // shown as callback.
            if (currentSetup.equals("direct")) {
                prefCallSetup.setSummary(R.string.settings_call_setup_direct);
            } else {
                prefCallSetup.setSummary(R.string.settings_call_setup_callback);
            }
        }

        Preference prefTransfer = findPreference("transfer");
        if (prefTransfer != null) {
            final int currentTransferBehaviour = MobileConfig.getInstance().getInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ASK.ordinal());
            // The stored int indexes values() directly, so a number outside the enum's range
            // throws ArrayIndexOutOfBoundsException.
            switch (MobileConfig.TransferBehaviour.values()[currentTransferBehaviour]) {
                case ALWAYS_BLIND_TRANSFER:
                    prefTransfer.setSummary(R.string.always_blind_transfer);
                    break;
                case ALWAYS_ATTENDED_TRANSFER:
                    prefTransfer.setSummary(R.string.always_attendant_transfer);
                    break;
                case ASK:
                    prefTransfer.setSummary(R.string.ask_for_each_call);
                    break;
            }
        }

        Preference preferenceLogging = findPreference("logging");
        if (preferenceLogging != null) {
            boolean enabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.EngineLoggingEnabled, false);
            if (enabled) {
                preferenceLogging.setSummary(R.string.distribution_groups_switch_on);
            } else {
                preferenceLogging.setSummary(R.string.distribution_groups_switch_off);
            }
        }
    }

    /**
     * Only onConfigChange acts on config events; onReady, onError and onClearAll do nothing in
     * this fragment.
     */
    @Override
    public final void onReady() {

    }
    @Override
    public final void onError(int errorCode) {

    }
    @Override
    public final void onClearAll() {

    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        androidx.preference.PreferenceManager preferenceManager = getPreferenceManager();
        // The manager exists only after super.onCreate, so an earlier call fails here with a
        // RuntimeException.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context requireContext = requireContext();
        // inflateFromResource closes the parser even when inflation throws, attaches the tree to
        // the manager and applies its pending editor.
        PreferenceScreen rootScreen = preferenceManager.inflateFromResource(requireContext, R.xml.settings_preferences_with_voip, null);
        androidx.preference.Preference preference = rootScreen;
        // A non-null key selects a nested screen. A missing key gives null, which fails the
        // instanceof test as well, so both cases throw IllegalArgumentException.
        if (str != null) {
            preference = rootScreen.findPreference(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + str + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        // The installed screen is replaced only when it differs. The old screen is detached
        // first, and binding is posted at most once.
        setPreferenceScreen(preferenceScreen);

        // The lookup runs after setPreferenceScreen because findPreference searches the installed
        // screen. If a nested root key was chosen and it lacks "preferences", screen stays null.
        screen = (PreferenceScreen) findPreference("preferences");
        Preference darkModePreference = findPreference(MobileConfig.Keys.DarkMode.name());
        if (darkModePreference != null) {
            // Only the dark-mode entry gets its click listener here; the other listeners are
            // attached during refreshPreferences and updateExternalLinks.
            darkModePreference.setOnPreferenceClickListener(new DarkModePreferenceClickListener(this));
        }
    }
}
