/*
 * Drives a home-screen widget that shows the signed-in user's presence: avatar, note, activity
 * name and an availability icon, plus tap targets for a note dialog, an activity dialog, a refresh
 * and opening the app. onReceive routes broadcasts, and every update-style action ends in
 * onUpdate. When the app is configured, onUpdate soft-expires the cached presence response and
 * combines three streams (user configuration, presence, contact). The combiner stores their values
 * in static and instance fields, and onComplete builds the RemoteViews for each widget id from
 * those fields. The static userActivities list travels in the "acts" extra through refresh
 * broadcasts and into the activity dialog.
 */
package com.evrizo.mobile.android.widgets;

import logging.Logger2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.toolbox.DiskBasedCache;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.rx.services.configuration.UserConfigurationFetcher;
import com.evrizo.mobile.android.rx.services.configuration.UserConfigurationManager;
import com.evrizo.mobile.android.rx.services.configuration.model.ActivityDTO;
import com.evrizo.mobile.android.rx.services.configuration.model.UserconfigDTO;
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager;
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader;
import com.evrizo.mobile.android.rx.services.contacts.PresenceRequestOnSubscribe;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.ThemeHelper;

import api.DefaultRequestConfig;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.android.volley.RequestQueue;

import app.network3.VolleyManager;

public class PresenceWidgetProvider extends AppWidgetProvider {
    /**
     * Set only by the combiner, and only when the contact carries a bitmap; while it stays null,
     * onComplete draws the ic_avatar drawable instead.
     */
    public Bitmap avatar;
    /**
     * Written by the combiner before onComplete reads its note and activity.
     */
    public PresenceDTO presence;

    /**
     * A 1x1 ARGB bitmap substituted when contact loading fails, so the contact stream still emits
     * and does not fail the whole combination.
     */
    public static final Bitmap placeholderBitmap =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    /**
     * Replaced whenever a received intent carries "acts", and re-attached to both the activity
     * dialog intent and the refresh broadcast, so the list survives from one update to the next.
     */
    public static ArrayList<UserActivity> userActivities = new ArrayList<>();
    /**
     * Static, so it is shared by every provider instance; it stays null until the first
     * combination and is read by getActivityNameById.
     */
    public static List<ActivityDTO> activities;

    /**
     * super.onReceive is not called, so only the actions matched below reach the lifecycle
     * callbacks.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2.debug("AppWidget", "onReceive " + intent.getAction());

        // Any "acts" extra overwrites the static list before the action is handled, so the redraw
        // that follows uses the new list.
        if (intent.hasExtra("acts")) {
            userActivities = intent.getParcelableArrayListExtra("acts");
        }

        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        // When the intent names no widget ids, all instances of this provider are targeted.
        int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) == null)
            ids = awm.getAppWidgetIds(new ComponentName(context, PresenceWidgetProvider.class));

        // These four actions all lead to a full redraw; custom actions such as USER_CONFIG_UPDATE
        // are not AppWidgetProvider lifecycle actions.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                || "USER_CONFIG_UPDATE".equals(intent.getAction())
                || "ORIENTATION_CHANGE".equals(intent.getAction())
                || Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (ids != null) {
                onUpdate(context, awm, ids);
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
            // ids here may be the fallback list of all instances when the intent carried none.
            onDeleted(context, ids);
        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            onDisabled(context);
        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(intent.getAction())) {
            onEnabled(context);
        } else if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction()) ||
                AppWidgetManager.ACTION_APPWIDGET_PICK.equals(intent.getAction())) {
            // here we can start Dialog activity where the user can choose some parameters for
            // widget
        } else if ("PRESENCE_SYNC_STATE".equals(intent.getAction())) {
            if (intent.hasExtra("state")) {
                int syncState = intent.getIntExtra("state", -1);

            }

            // A presence sync-state broadcast also redraws every targeted widget.
            if (ids != null) {
                onUpdate(context, awm, ids);
            }
        }

    }

    /**
     * Redraws the given widgets asynchronously; the calling broadcast returns before any data
     * arrives.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger2.debug("AppWidget", "onUpdate");
        // With no ids there is nothing to draw and no request is made.
        if (appWidgetIds.length == 0) {
            return;
        }

        // An unconfigured app gets a bare layout whose only action is the logo opening the main
        // activity, and no network work is done.
        if (!MobileConfig.getInstance().isConfigured()) {
            for (int widgetId : appWidgetIds) {
                RemoteViews widgetView = new RemoteViews(context.getApplicationContext().getPackageName(),
                        R.layout.widget_presence_new);

                //region click intent
                Intent defineIntent = new Intent(context, MainFragmentActivity.class);

                // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one
                // PendingIntent, which holds the same intent each time.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, defineIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                // set an click object to the widget layout
                widgetView.setOnClickPendingIntent(R.id.PresenceWidgetLogo, pIntent);
                //endregion

                // put all that in ui
                appWidgetManager.updateAppWidget(widgetId, widgetView);
            }
            // Returning here skips all data fetching.
            return;
        }

        final String identity = MobileConfig.getInstance().getUserIdentity();

        //region fetch widget data
        ContactInfoManager contactInfoManager = ContactInfoManager.getInstance(context);
        {
            // The cast assumes the contact manager's queue uses a Volley DiskBasedCache; passing
            // false to invalidate soft-expires the entry rather than dropping it.
            DiskBasedCache presenceCache = (DiskBasedCache) contactInfoManager.requestQueue.getCache();
            Uri contactsInfoUri = ApiUrls.contactsInfoUrl();
            // The cache key is the presence URL, i.e. the contacts-info base followed by
            // "/<identity>/presence"; without a base URL, the key is built from Uri.EMPTY.
            Uri presenceUri = contactsInfoUri == null ? Uri.EMPTY
                    : contactsInfoUri.buildUpon().appendPath(identity).appendPath("presence").build();
            presenceCache.invalidate(presenceUri.toString(), false);
        }

        ObservableCreate presenceObservable =
                new ObservableCreate<>(new PresenceRequestOnSubscribe(contactInfoManager, identity));
        ObservableCreate configurationObservable = getUserActivities(context);
        // Errors in this stream are replaced by a placeholder item, so only the configuration or
        // presence stream can drive onError.
        Observable<CombinedContactInfo> contactObservable =
                getContactObservable(MobileConfig.getInstance().getUserIdentity(), context);

        // Runs on every emission once all three sources have emitted at least once; the returned
        // Object is discarded, and the real result is the fields it writes.
        Function3<UserconfigDTO, PresenceDTO, CombinedContactInfo, Object> widgetDataCombiner =
                new Function3<UserconfigDTO, PresenceDTO, CombinedContactInfo, Object>() {
                    @Override
                    public Object apply(UserconfigDTO activities,
                                        PresenceDTO presence,
                                        CombinedContactInfo contactInfo) {
                        // The nested configuration fields are dereferenced without checks.
                        List<ActivityDTO> acts = activities.userConfig.activitiesDTO.activityDTOList;
                        PresenceWidgetProvider.activities = acts;
                        PresenceWidgetProvider.this.presence = presence;

                        // A null bitmap keeps whatever avatar this instance already holds; the
                        // error placeholder is non-null, so after a failed contact load the 1x1
                        // bitmap becomes the avatar.
                        if (contactInfo.bitmap != null) {
                            PresenceWidgetProvider.this.avatar = contactInfo.bitmap;
                        }
                        return new Object();
                    }
                };

        // Functions.toFunction adapts the three-argument combiner to the array form, and
        // Flowable.bufferSize() is the buffer hint; the widgets are drawn only when the combined
        // stream completes, not on each emission.
        final Observable<Object> widgetDataObservable = Observable.combineLatestArray(
                new ObservableSource[]{configurationObservable, presenceObservable, contactObservable},
                Functions.toFunction(widgetDataCombiner),
                Flowable.bufferSize());

        // Subscription work runs on the IO scheduler, while callbacks, and so all RemoteViews
        // updates, run on the Android main thread.
        widgetDataObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // Nothing to do per item, because the combiner has already stored the values.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.debug("AppWidget", "onError " + e.getMessage());
                        for (int widgetId : appWidgetIds) {
                            RemoteViews widgetView = new RemoteViews(context.getApplicationContext().getPackageName(),
                                    R.layout.widget_presence_new);

                            //region click intent
                            Intent defineIntent = new Intent(context, MainFragmentActivity.class);

                            PendingIntent pIntent = PendingIntent.getActivity(context, 0, defineIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                            // set an click object to the widget layout
                            widgetView.setOnClickPendingIntent(R.id.PresenceWidgetLogo, pIntent);
                            //endregion

                            // put all that in ui
                            appWidgetManager.updateAppWidget(widgetId, widgetView);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger2.debug("AppWidget", "onComplete");
                        for (int widgetId : appWidgetIds) {
                            RemoteViews widgetView = new RemoteViews(context.getApplicationContext().getPackageName(),
                                    R.layout.widget_presence_new);



                            // Both branches pass the bitmap through toCircleBitmap, so stored and
                            // default avatars get the same shape.
                            if (PresenceWidgetProvider.this.avatar != null) {
                                widgetView.setImageViewBitmap(R.id.PresenceWidgetContactImage, ThemeHelper.INSTANCE.toCircleBitmap(PresenceWidgetProvider.this.avatar));
                            } else {
                                widgetView.setImageViewBitmap(R.id.PresenceWidgetContactImage,
                                        ThemeHelper.INSTANCE.toCircleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_avatar)));
                            }

                            widgetView.setTextViewText(R.id.textView2, PresenceWidgetProvider.this.presence.getNote());

                            // The raw activity id is mapped to a display name from the stored
                            // activity list.
                            String activity = PresenceWidgetProvider.this.presence.getActivity().getId();
                            activity = getActivityNameById(activity);

                            widgetView.setTextViewText(R.id.textView1, activity);

                            // isAvailable picks the green icon, and anything else picks red.
                            widgetView.setImageViewBitmap(R.id.PresenceWidgetActivityIcon,
                                    ThemeHelper.INSTANCE.drawableToBitmap(context,
                                            PresenceWidgetProvider.this.presence.getActivity().isAvailable() ?
                                                    R.drawable.ic_presence_green : R.drawable.ic_presence_red));

                            //region Note button
                            {
                                Intent dialogIntent = new Intent(context, NoteDialog.class);

                                PendingIntent dialogPendingIntent =
                                        PendingIntent.getActivity(context.getApplicationContext(),
                                                0,
                                                dialogIntent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                widgetView.setOnClickPendingIntent(R.id.noteRow, dialogPendingIntent);
                            }
                            //endregion

                            //region Activity button
                            {
                                Intent activityIntent = new Intent(context, ActivityDialogNew.class);
                                // Hands the current activity list to the dialog so it can offer
                                // choices without its own fetch.
                                activityIntent.putParcelableArrayListExtra("acts", userActivities);

                                PendingIntent pendingIntentActivity =
                                        PendingIntent.getActivity(context.getApplicationContext(),
                                                0,
                                                activityIntent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                widgetView.setOnClickPendingIntent(R.id.activityRow, pendingIntentActivity);
                            }
                            //endregion

                            {
                                //region on logo click start mobile app
                                Intent appIntent = new Intent(context, MainFragmentActivity.class);
                                PendingIntent appClickPIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                                widgetView.setOnClickPendingIntent(R.id.PresenceWidgetLogo, appClickPIntent);
                                //endregion
                            }

                            // refresh
                            {
                                // Tapping refresh broadcasts ACTION_APPWIDGET_UPDATE back to this
                                // provider with these ids and the current "acts", so onReceive
                                // restores the list and calls onUpdate again.
                                Intent refreshIntent = new Intent(context.getApplicationContext(),
                                        PresenceWidgetProvider.class);
                                refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                                refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                refreshIntent.putExtra("acts", userActivities);

                                PendingIntent pendingIntentRefresh = PendingIntent
                                        .getBroadcast(context.getApplicationContext(),
                                                0,
                                                refreshIntent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                widgetView.setOnClickPendingIntent(R.id.widget_refresh, pendingIntentRefresh);
                            }

                            // Without a validated network, the activity and note controls are
                            // hidden and the offline text is shown; INVISIBLE keeps their space,
                            // so the layout does not shift.
                            boolean ok = AppUtils.isNetworkValidated(context);

                            if (ok) {
                                widgetView.setViewVisibility(R.id.PresenceWidgetActivityButton, View.VISIBLE);
                                widgetView.setViewVisibility(R.id.PresenceWidgetActivityIcon, View.VISIBLE);
                                widgetView.setViewVisibility(R.id.PresenceWidgetNoteButton, View.VISIBLE);
                                try {
                                    widgetView.setViewVisibility(R.id.textView1, View.VISIBLE);
                                    widgetView.setViewVisibility(R.id.contactActivity, View.VISIBLE);
                                } catch (Exception e) {

                                }
                                widgetView.setViewVisibility(R.id.PresenceWidgetOfflineText, View.GONE);
                            } else {
                                widgetView.setViewVisibility(R.id.PresenceWidgetActivityButton, View.INVISIBLE);
                                widgetView.setViewVisibility(R.id.PresenceWidgetActivityIcon, View.INVISIBLE);
                                widgetView.setViewVisibility(R.id.PresenceWidgetNoteButton, View.INVISIBLE);
                                try {
                                    widgetView.setViewVisibility(R.id.textView1, View.INVISIBLE);
                                    widgetView.setViewVisibility(R.id.contactActivity, View.INVISIBLE);
                                } catch (Exception e) {

                                }
                                widgetView.setViewVisibility(R.id.PresenceWidgetOfflineText, View.VISIBLE);

                            }

                            // put all that in ui
                            appWidgetManager.updateAppWidget(widgetId, widgetView);
                        }
                    }
                });
        //endregion


    }

    /**
     * Returns the name of the first stored activity whose id equals actId; with a null list or no
     * match, the id itself is returned unchanged, so the widget shows the raw id.
     */
    private String getActivityNameById(String actId) {
        final List<ActivityDTO> activities = PresenceWidgetProvider.activities;
        if (activities != null) {
            for(ActivityDTO activity:activities) {
                if (activity.id.equals(actId)) {
                    return activity.name;
                }
            }
        }
        return actId;
    }

    /**
     * Loads the user's combined contact; any error becomes one item with null fields and the
     * placeholder bitmap, after which the stream completes.
     */
    private Observable<CombinedContactInfo> getContactObservable(String userId, Context context) {
        return CombinedContactLoader
                .loadCombinedContact(context, userId, true)
                .onErrorReturnItem(new CombinedContactInfo(null, null, placeholderBitmap));
    }

    /**
     * Lazily creates the shared UserConfigurationManager on first use, with a new
     * DefaultRequestConfig and a fresh Volley queue, and reuses that static instance afterwards.
     */
    private ObservableCreate getUserActivities(Context context) {
        // Lazily creates the shared configuration manager
        if (UserConfigurationManager.instance == null) {
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");
            DefaultRequestConfig accountsManager = new DefaultRequestConfig();
            RequestQueue networkSettings = VolleyManager.getInstance(context).createRequestQueue();
            UserConfigurationManager.instance = new UserConfigurationManager(accountsManager, networkSettings);
        }
        UserConfigurationManager configurationManager = UserConfigurationManager.instance;

        Uri configurationUri = ApiUrls.mobileConfigUrl();
        // The URL is the mobile config endpoint with a "lang" query parameter set to the
        // normalized locale; when no endpoint is known, Uri.EMPTY is used.
        String configurationUrl = (configurationUri == null ? Uri.EMPTY
                : configurationUri.buildUpon().appendQueryParameter("lang", AppUtils.getNormalizedLocale()).build())
                .toString();

        // The returned observable is cold: the fetch starts only when combineLatest subscribes to
        // it.
        return new ObservableCreate<>(new UserConfigurationFetcher(configurationManager, configurationUrl));
    }
}
