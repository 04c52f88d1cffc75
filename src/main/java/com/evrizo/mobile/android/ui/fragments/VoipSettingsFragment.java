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
 * Settings screen inflated from settings_preferences_with_voip. Config-change callbacks are
 * received only between onResume and onPause. Each onResume calls refreshPreferences to catch up
 * on changes made while paused.
 */
public class VoipSettingsFragment extends androidx.preference.f implements UserConfigListener {
    public PreferenceScreen screen;
    public final ExternalLinksHandler linksHandler = new ExternalLinksHandler(this);

    /**
     * Runs on the main looper. what 1000 carries ExternalLinksIds in obj and what 1001 carries an
     * ExternalLink to open. Other values are ignored.
     */
    public final class ExternalLinksHandler extends Handler {
        public final WeakReference<VoipSettingsFragment> fragmentRef;

        public ExternalLinksHandler(VoipSettingsFragment fragment) {
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message message) {
            VoipSettingsFragment fragment = fragmentRef.get();
            // The fragment is read through a WeakReference. Once it is cleared, queued messages
            // are dropped.
            if (fragment == null) {
                return;
            }

            switch (message.what) {
                // link ids received
                case 1000:
                    // obj may be null here. updateExternalLinks treats null like an empty id list.
                    fragment.updateExternalLinks((ExternalLinksIds) message.obj);
                    break;
                // open an external link
                case 1001:
                    final ExternalLink link = (ExternalLink) message.obj;
                    if (link != null) {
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
     * H is written only when the flag changes. When R is set, its runnable is removed before being
     * posted again. Repeated toggles within one main-loop pass therefore leave a single pending
     * post.
     */
    public static void setPreferenceVisible(Preference preference, boolean visible) {
        if (preference.H != visible) {
            if (preference.H != visible) {
                preference.H = visible;
                androidx.preference.g_2 R = preference.R;
                if (R != null) {
                    Handler handler = R.q;
                    Runnable runnable = R.r;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }
        }
    }

    @Override
    public final void onConfigChange(UserConfigManager.ConfigChange configChange) {
        // Preference updates are posted through runOnMainThread instead of running on the caller's
        // thread.
        final ActionRunnable actionRunnable = new ActionRunnable(this, 28);
        EvrizoApplication.MainThread.runOnMainThread(actionRunnable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.core.view.o0_2.a(getActivity().getWindow(), false);
        // Opening settings clears any pending "voip" alert.
        EvrizoAlertsManager.getInstance().removeAlert("voip");
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        float dimension = getResources().getDimension(R.dimen.fragment_layout_padding);
        RecyclerView listView = this.k;
        // Turning clipToPadding off lets rows scroll through the side padding. The float dimension
        // is truncated, so 16.7 px becomes 16.
        listView.setClipToPadding(false);
        int padding = (int) dimension;
        listView.setPadding(padding, 0, padding, 0);
        listView.setVerticalScrollBarEnabled(false);
        // Drop the list divider and refresh the item decorations
        androidx.preference.f.c_2 decoration = c;
        decoration.b = 0;
        decoration.a = null;
        RecyclerView recyclerView = this.k;
        if (recyclerView.C.size() != 0) {
            RecyclerView.n_2 layoutManager = recyclerView.z;
            if (layoutManager != null) {
                layoutManager.c("Cannot invalidate item decorations during a scroll or layout");
            }
            recyclerView.S();
            recyclerView.requestLayout();
        }
        // With no item animator, entries shown or hidden by setPreferenceVisible change without
        // animation.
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
        refreshPreferences();
        if (getArguments() != null) {
            if (getArguments().getBoolean("open_voip_settings", false)) {
                // The flag is consumed on first use. Returning to this fragment later does not
                // open VoIP settings again.
                getArguments().remove("open_voip_settings");
                androidx.preference.Preference pref = h("voip");
                if (pref != null) {
                    // The voip entry is followed only while its H flag, as set by
                    // setPreferenceVisible, is true.
                    if (pref.H) {
                        pref.w();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart enables MobileConfig caching and fills its snapshot. onStop undoes this: it
        // flushes, disables caching, clears the snapshot and unregisters the listener.
        final MobileConfig manager = MobileConfig.getInstance();
        HashMap<String, String> hashMap = manager.snapshot;
        manager.cacheEnabled = true;
        SharedPreferences prefs = manager.prefs;
        if (prefs != null) {
            prefs.registerOnSharedPreferenceChangeListener(manager);
        }
        // The snapshot is rebuilt from scratch on every start. Only keys present in prefs are
        // copied.
        hashMap.clear();
        final MobileConfig.Keys[] keys = MobileConfig.Keys.values();
        for (MobileConfig.Keys key : keys) {
            if (prefs.contains(key.name())) {
                if (!(key == MobileConfig.Keys.Notification || key == MobileConfig.Keys.NotificationActSIM || key == MobileConfig.Keys.NotificationIM || key == MobileConfig.Keys.NotificationPresence || key == MobileConfig.Keys.NotificationLogEntries || key == MobileConfig.Keys.FeatureACD || key == MobileConfig.Keys.FeatureLog || key == MobileConfig.Keys.FeatureTransfer || key == MobileConfig.Keys.FeatureHTTPTransfer || key == MobileConfig.Keys.FeatureVoip || key == MobileConfig.Keys.FeatureSchedulePresence || key == MobileConfig.Keys.FeatureConference || key == MobileConfig.Keys.FeatureFederatedQueues || key == MobileConfig.Keys.FeatureOutboundCallerId || key == MobileConfig.Keys.HasTimeZones || key == MobileConfig.Keys.VoipVibration)) {
                    final String string = manager.getString(key, null);
                    hashMap.put(key.name(), string);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        final MobileConfig manager = MobileConfig.getInstance();
        manager.flush();
        manager.cacheEnabled = false;
        manager.snapshot.clear();
        SharedPreferences prefs = manager.prefs;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(manager);
        }
    }

    public final void updateDarkModeTitle() {
        // With no DarkMode entry the title is left untouched. A preference value outside the three
        // cases also leaves it unchanged.
        final MobileConfig.DarkModePreference preference = ThemeHelper.getDarkModePreference();
        Preference dmp = h(MobileConfig.Keys.DarkMode.name());
        if (dmp != null) {
            switch (preference) {
                case LIGHT_MODE:
                    dmp.A(R.string.dark_mode_switch_light);
                    break;
                case SYSTEM_DEFAULT:
                    dmp.A(R.string.dark_mode_switch_system);
                    break;
                case DARK_MODE:
                    dmp.A(R.string.dark_mode_switch_dark);
                    break;
            }
        }
    }

    /**
     * A null or empty url hides the entry. Otherwise the entry is shown and gets a click listener
     * for that url, built with 1. A null pref does nothing.
     */
    public final void bindLinkPreference(Preference pref, final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (pref != null) {
                setPreferenceVisible(pref, true);
                pref.q = new ExternalLinkPreferenceClickListener(this, url, 1);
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
     * MobileConfig. screen must already be set by o(), because it is used without a null check.
     */
    public final void updateExternalLinks(final com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds idsCollection) {
        final boolean featureEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false);
        Preference linksPreference = screen.E("links");
        Preference ucAnalyticsCategory = screen.E("uc_analytics_category");
        if (featureEnabled && idsCollection != null && idsCollection.getLinkIds().size() > 0) {
            if (ucAnalyticsCategory != null) {
                setPreferenceVisible(ucAnalyticsCategory, false);
            }
            if (linksPreference != null) {
                setPreferenceVisible(linksPreference, true);
                Preference adminPortalLink = screen.E("smp_portal");
                final String linkAdminPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_ADMIN_PORTAL, null);
                bindLinkPreference(adminPortalLink, linkAdminPortal);
                Preference ucAnalyticsLink = screen.E("uc_analytics_portal");
                final String linkUcAnalytics = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_UC_ANALYTICS, null);
                bindLinkPreference(ucAnalyticsLink, linkUcAnalytics);
                Preference recordingPortalLink = screen.E("recording_portal");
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
                    Preference ucAnalyticsLink = screen.E("uc_analytics");
                    if (ucAnalyticsLink != null) {
                        ucAnalyticsLink.q = new ExternalLinkPreferenceClickListener(this, ucAnalyticsPortalUrl, 0);
                    }
                }
            }
        }
    }

    public final void refreshPreferences() {
        final androidx.preference.Preference voipPreference = h("voip");
        if (voipPreference != null) {
            String networkPolicyString = "";
            final MobileConfig.Keys networkPolicyKey = MobileConfig.Keys.NetworkPolicy;
            // With no stored NetworkPolicy the summary uses the None text.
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
            // The summary is the "on" string, " - " and the policy text when VoIP is enabled.
            // Otherwise it is the plain "off" string.
            voipPreference.B(EngineManager.isVoipEnabled()
                    ? getString(R.string.distribution_groups_switch_on) + " - " + networkPolicyString
                    : getString(R.string.distribution_groups_switch_off));
        }
        updateDarkModeTitle();
        // Everything in this block depends on o() having found the "preferences" screen.
        if (screen != null) {
            androidx.preference.Preference voipPref = screen.E("voip");
            if (voipPref != null) {
                boolean isVoipEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false);
                setPreferenceVisible(voipPref, isVoipEnabled);
            }
            androidx.preference.Preference transferPref = screen.E("transfer");
            if (transferPref != null) {
                boolean isTransferAvailable = CallTransferManager.isTransferAvailable();
                setPreferenceVisible(transferPref, isTransferAvailable);
            }
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
                // The ids request runs asynchronously and both listeners report to linksHandler.
                // Until it answers, the block below lays out links from stored config. A later
                // what 1000 message can lay them out again.
                final GsonBodyRequest<ExternalLinksIds> idsRequest = new GsonBodyRequest<ExternalLinksIds>(0, LinksUrlBuilder.buildLinksApiUri().toString(), ExternalLinksIds.class,
                        new LinksApiListener(1, linksHandler),
                        new LinksApiListener(2, linksHandler));
                EvrizoApplication.MainThread.getInstance().getVolleyManager().getRequestQueue().add(idsRequest);
            }

            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureLinksAPI, false)) {
                final String linkUcAnalytics = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_UC_ANALYTICS, null);
                final String linkAdminPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_ADMIN_PORTAL, null);
                final String linkRecordingPortal = MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_RECORDING_PORTAL, null);
                // Only non-empty links are counted. For example, with only the admin portal set,
                // one id is passed and the links group is shown.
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

            Preference contactSyncStatusPreference = screen.E("sync_contact_settings");
            if (contactSyncStatusPreference != null) {
                // The defaults are ContactSync true and DrateRix false, so with neither key stored
                // the entry is shown.
                if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactSync, true) || MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRix, false)) {
                    setPreferenceVisible(contactSyncStatusPreference, true);
                } else {
                    setPreferenceVisible(contactSyncStatusPreference, false);
                }
            }

            Preference presencePreference = screen.E("NotificationPresence");
            // This method only ever hides the presence and chat entries. It never shows them again
            // on later refreshes.
            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceActivity, true) && presencePreference != null) {
                setPreferenceVisible(presencePreference, false);
            }

            Preference chatPreference = screen.E("NotificationIM");
            ChatsManager.getInstance().getClass();
            if (!ChatsManager.isLegacyChatEnabled() && chatPreference != null) {
                setPreferenceVisible(chatPreference, false);
            }

            // The Notification group is hidden only when both entries exist and both have H false.
            if (chatPreference != null && !chatPreference.H && presencePreference != null && !presencePreference.H) {
                Preference notificationPreference = screen.E("Notification");
                if (notificationPreference != null) {
                    setPreferenceVisible(notificationPreference, false);
                }
            }

            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false)) {
                Preference drawOverSettings = screen.E("draw_over_settings");
                if (drawOverSettings != null) {
                    setPreferenceVisible(drawOverSettings, false);
                }
            }
        }

        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactSync, true) || MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRix, false)) {
            // The stored int is used as an index into StatusEntries.entries, and OFF's ordinal is
            // the default. A stored value outside that list throws.
            final int currentStatusInt = MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal());
            final MobileConfig.ContactsSyncStatus currentStatus = ContactsSyncUtil.Companion.StatusEntries.entries.get(currentStatusInt);
            final Preference statusPreference = h(MobileConfig.Keys.ContactSync.name());
            if (statusPreference != null) {
                switch (currentStatus) {
                    case CONTACT_SYNC_OFF:
                        statusPreference.A(R.string.distribution_groups_switch_off);
                        break;
                    case CONTACT_SYNC_ALL:
                        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false)) {
                            statusPreference.A(R.string.users);
                        } else {
                            statusPreference.A(R.string.all_contacts);
                        }
                        break;
                    case CONTACT_SYNC_FAVORITES:
                        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false)) {
                            statusPreference.A(R.string.favorites);
                        } else {
                            statusPreference.A(R.string.favourites_only);
                        }
                        break;
                }
            }
        }

        final androidx.preference.Preference prefCallSetup = h("callsetup");
        if (prefCallSetup != null) {
            final String currentSetup = MobileConfig.getInstance().getString(MobileConfig.Keys.CallSetup, "direct");
            // Any stored value other than "direct", including an unknown one, shows the callback
            // text.
            if (currentSetup.equals("direct")) {
                prefCallSetup.A(R.string.settings_call_setup_direct);
            } else {
                prefCallSetup.A(R.string.settings_call_setup_callback);
            }
        }

        Preference prefTransfer = h("transfer");
        if (prefTransfer != null) {
            final int currentTransferBehaviour = MobileConfig.getInstance().getInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ASK.ordinal());
            // The stored int indexes TransferBehaviour.values(). A value below 0 or past the last
            // constant throws ArrayIndexOutOfBoundsException.
            switch (MobileConfig.TransferBehaviour.values()[currentTransferBehaviour]) {
                case ALWAYS_BLIND_TRANSFER:
                    prefTransfer.A(R.string.always_blind_transfer);
                    break;
                case ALWAYS_ATTENDED_TRANSFER:
                    prefTransfer.A(R.string.always_attendant_transfer);
                    break;
                case ASK:
                    prefTransfer.A(R.string.ask_for_each_call);
                    break;
            }
        }

        Preference preferenceLogging = h("logging");
        if (preferenceLogging != null) {
            // The summary shows on or off from EngineLoggingEnabled, which defaults to off.
            boolean enabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.EngineLoggingEnabled, false);
            if (enabled) {
                preferenceLogging.A(R.string.distribution_groups_switch_on);
            } else {
                preferenceLogging.A(R.string.distribution_groups_switch_off);
            }
        }
    }

    @Override
    public final void onConfigLoaded() {

    }
    @Override
    public final void onConfigError(int errorCode) {

    }

    @Override
    public final void o(String str) {
        androidx.preference.j_2 preferenceManager = this.e;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context requireContext = requireContext();
        preferenceManager.e = true;
        androidx.preference.i_2 preferenceInflater = new androidx.preference.i_2(requireContext, preferenceManager);
        XmlResourceParser xml = requireContext.getResources().getXml(R.xml.settings_preferences_with_voip);
        PreferenceGroup inflateFromXml;
        try {
            inflateFromXml = preferenceInflater.c(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen rootScreen = (PreferenceScreen) inflateFromXml;
        androidx.preference.Preference preference = rootScreen;
        preference.o(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        if (str != null) {
            preference = rootScreen.E(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + str + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        androidx.preference.j_2 currentManager = this.e;
        PreferenceGroup currentScreen = currentManager.g;
        // The installed screen is replaced only when it differs. The old screen gets r() first.
        // Message 1 is queued at most once, and only while q is set.
        if (preferenceScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.r();
            }
            currentManager.g = preferenceScreen;
            n = true;
            if (q) {
                Handler handler = this.s;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }

        // Looked up only after the new tree is installed above. refreshPreferences and
        // updateExternalLinks rely on screen being set.
        screen = (PreferenceScreen) h("preferences");
        Preference darkModePreference = h(MobileConfig.Keys.DarkMode.name());
        if (darkModePreference != null) {
            darkModePreference.q = new DarkModePreferenceClickListener(this);
        }
    }
}
