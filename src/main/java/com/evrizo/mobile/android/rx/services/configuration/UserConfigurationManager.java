/*
 * ApiClient subclass for user configuration. It passes its request config and RequestQueue to the
 * superclass, whose requestQueue and ttlConfig the fetcher reads. It also holds a shared static
 * instance field, a lock object and the enum of feature names.
 */
package com.evrizo.mobile.android.rx.services.configuration;

import api.ApiClient;
import api.DefaultRequestConfig;

import com.android.volley.RequestQueue;

public final class UserConfigurationManager extends ApiClient {
    /**
     * Public and non-final; nothing in this class assigns it.
     */
    public static UserConfigurationManager instance;

    /**
     * An empty marker class; each manager creates its own instance.
     */
    public final ConfigurationLock lock;

    public UserConfigurationManager(DefaultRequestConfig requestConfig, RequestQueue networkSettings) {
        super(requestConfig, networkSettings);
        this.lock = new ConfigurationLock();
    }

    /**
     * UserConfigurationRequest sends these constant names verbatim, so renaming a constant changes
     * the header text.
     */
    public enum SupportedFeatures {
        commLog,
        mobileTransferType,
        acdAttendantGroups,
        mobileVoIP,
        scheduledPresence,
        presenceUntilNextWorkingDay,
        availabilityOverride,
        diversion,
        activityDiversion,
        contactStatus,
        conference,
        federatedQueues,
        directoryFields,
        httpInitiatedTransfer,
        contactScheduledPresence,
        collaboration,
        miTeamCollaboration,
        outboundCallerId,
        groupsCallLog,
        groupsCallLogv2,
        downloadVoiceMail,
        groups,
        mobileVoIPSettings
    }

    public static final class ConfigurationLock {
    }
}
