/*
 * Gson model for the user configuration response. The top-level fields carry identity, server and
 * link data, and nested classes mirror the JSON nesting for features, expiry and the userconfig
 * block with its activities, roles, fields and answer places. Hyphenated JSON keys such as
 * "sms-allowed" reach Java fields only through @SerializedName.
 */
package com.evrizo.mobile.android.rx.services.configuration.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserconfigDTO {
    @SerializedName("userId")
    public String userId;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("domain")
    public String domain;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("serverVersion")
    public String serverVersion;
    @SerializedName("privacyUrl")
    public String privacyUrl;
    @SerializedName("legalUrl")
    public String legalUrl;
    @SerializedName("callControlPrefix")
    public String callControlPrefix;
    /**
     * Expiry intervals and the download date are kept as the raw strings from the response, and
     * nothing in this model parses them.
     */
    @SerializedName("expiry")
    public ExpiryDTO expiryDTO;
    @SerializedName("features")
    public FeaturesDTO featuresDTO;
    @SerializedName("userconfig")
    public UserConfig userConfig;
    /**
     * This list has no initializer, so it stays null when the key is absent; the same holds for
     * every list in the nested classes below.
     */
    @SerializedName("emergency-number")
    public List<String> emergencyNumber;


    /**
     * Its boolean flags default to false when their keys are missing, so a missing "sms-allowed"
     * reads the same as an explicit false.
     */
    public class UserConfig {
        @SerializedName("activities")
        public ActivitiesDTO activitiesDTO;
        @SerializedName("defaultPresenceState")
        public String defaultPresenceState;
        /**
         * The JSON key uses a hyphen, which a Java name cannot contain, so the mapping comes only
         * from this annotation.
         */
        @SerializedName("sms-allowed")
        public boolean smsAllowed;
        @SerializedName("roles")
        public RolesDTO rolesDTO;
        @SerializedName("fallbackToDefaultPresenceState")
        public boolean fallbackToDefaultPresenceState;
        @SerializedName("callrouting-enabled")
        public boolean callroutingEnabled;
        @SerializedName("topics-enabled")
        public boolean topicsEnabled;
        @SerializedName("fields")
        public FieldsDTO fieldsDTO;
        @SerializedName("answerplaces")
        public AnswerPlacesDTO answerPlacesDTO;
    }


    /**
     * Wraps the "role" array the same way ActivitiesDTO wraps "activity", but its list starts null
     * rather than empty.
     */
    public class RolesDTO {
        @SerializedName("role")
        public List<RoleDTO> roleDTOList;
    }

    public class RoleDTO {
        @SerializedName("stateName")
        public String stateName;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public class FieldsDTO {
        @SerializedName("field")
        public List<FieldDTO> fieldDTOS;
    }

    public class FieldDTO {
        @SerializedName("id")
        public String id;
        @SerializedName("label")
        public String label;
    }

    /**
     * Wraps the "answerplace" array; each entry carries only an id and a name.
     */
    public class AnswerPlacesDTO {
        @SerializedName("answerplace")
        public List<AnswerPlaceDTO> answerPlaceDTOS;
    }

    public class AnswerPlaceDTO {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    /**
     * Each feature pairs a name with a string value and an enabled flag, so callers must parse any
     * numeric value themselves.
     */
    public class FeaturesDTO {
        @SerializedName("feature")
        public List<FeatureDTO> featureDTOS;
    }

    public class FeatureDTO {
        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
        @SerializedName("enabled")
        public boolean enabled;
    }

    public class ExpiryDTO {
        @SerializedName("downloadDate")
        public String downloadDate;
        @SerializedName("homeInterval")
        public String homeInterval;
        @SerializedName("roamingInterval")
        public String roamingInterval;

    }
}
