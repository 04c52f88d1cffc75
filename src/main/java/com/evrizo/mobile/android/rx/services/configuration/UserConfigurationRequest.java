/*
 * Typed JSON request for UserconfigDTO. Before each send it adds two headers to the inherited
 * headers map: app and API version information, and a comma-separated list of supported feature
 * names. The constructor forwards all its arguments unchanged to TypedJsonRequest.
 */
package com.evrizo.mobile.android.rx.services.configuration;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.configuration.model.UserconfigDTO;

import app.network3.TypedJsonRequest;

import java.util.Map;

public final class UserConfigurationRequest extends TypedJsonRequest<UserconfigDTO> {

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {

        // Written with put, so each call to getHeaders overwrites the same key instead of adding
        // another.
        String appInfo = AppUtils.getVersionWithApiVersion();
        headers.put("Evrizo-App-Info", appInfo);

        // Each of the 23 SupportedFeatures constants is appended once, in a fixed order that
        // differs from declaration order. A newly added constant is not sent until a line is added
        // here.
        StringBuilder supported = new StringBuilder();

        // Appending an enum uses its toString, which equals name() here, so this matches the
        // explicit name() call below.
        supported.append(UserConfigurationManager.SupportedFeatures.mobileVoIP).append(",");
        UserConfigurationManager.SupportedFeatures sF = UserConfigurationManager.SupportedFeatures.scheduledPresence;
        supported.append(sF.name()).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.acdAttendantGroups).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.commLog).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.directoryFields).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.mobileTransferType).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.presenceUntilNextWorkingDay).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.availabilityOverride).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.diversion).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.activityDiversion).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.contactStatus).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.conference).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.federatedQueues).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.httpInitiatedTransfer).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.contactScheduledPresence).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.collaboration).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.miTeamCollaboration).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.outboundCallerId).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.groupsCallLog).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.downloadVoiceMail).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.groupsCallLogv2).append(",");
        supported.append(UserConfigurationManager.SupportedFeatures.groups).append(",");
        // The last name has no trailing comma, so the value reads
        // "mobileVoIP,scheduledPresence,...,groups,mobileVoIPSettings".
        supported.append(UserConfigurationManager.SupportedFeatures.mobileVoIPSettings);
        headers.put("X-Evrizo-Supported", supported.toString());

        // Returns the inherited map itself rather than a copy.
        return headers;
    }

    /**
     * memCacheKey, softTtl and hardTtl come from the fetcher, which later reads the queue's cache
     * under the same key.
     */
    public UserConfigurationRequest(String memCacheKey, Class<UserconfigDTO> clazz, Response.Listener<UserconfigDTO> listener, Response.ErrorListener errorListener, long softTtl, long hardTtl) {
        super(memCacheKey, clazz, listener, errorListener, softTtl, hardTtl);
    }
}
