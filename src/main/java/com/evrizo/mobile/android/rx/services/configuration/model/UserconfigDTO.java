package com.evrizo.mobile.android.rx.services.configuration.model;

import java.util.List;

import serialization.JsonName;

public class UserconfigDTO {
    @JsonName("userId")
    public String userId;
    @JsonName("displayName")
    public String displayName;
    @JsonName("domain")
    public String domain;
    @JsonName("phoneNumber")
    public String phoneNumber;
    @JsonName("serverVersion")
    public String serverVersion;
    @JsonName("privacyUrl")
    public String privacyUrl;
    @JsonName("legalUrl")
    public String legalUrl;
    @JsonName("callControlPrefix")
    public String callControlPrefix;
    @JsonName("expiry")
    public ExpiryDTO expiryDTO;
    @JsonName("features")
    public FeaturesDTO featuresDTO;
    /**
     * The JSON nests these settings under the "userconfig" key, separate from the top-level fields
     * above.
     */
    @JsonName("userconfig")
    public UserConfig userConfig;
    @JsonName("emergency-number")
    public List<String> emergencyNumber;


    /**
     * Non-static inner class: every instance belongs to an enclosing UserconfigDTO and cannot be
     * created without one. The same holds for all nested DTOs below.
     */
    public class UserConfig {
        @JsonName("activities")
        public ActivitiesDTO activitiesDTO;
        @JsonName("defaultPresenceState")
        public String defaultPresenceState;
        @JsonName("sms-allowed")
        public boolean smsAllowed;
        @JsonName("roles")
        public RolesDTO rolesDTO;
        @JsonName("fallbackToDefaultPresenceState")
        public boolean fallbackToDefaultPresenceState;
        @JsonName("callrouting-enabled")
        public boolean callroutingEnabled;
        @JsonName("topics-enabled")
        public boolean topicsEnabled;
        @JsonName("fields")
        public FieldsDTO fieldsDTO;
        @JsonName("answerplaces")
        public AnswerPlacesDTO answerPlacesDTO;
    }


    /**
     * The list fields in the nested DTOs have no initialiser, so they stay null until assigned.
     */
    public class RolesDTO {
        @JsonName("role")
        public List<RoleDTO> roleDTOList;
    }

    public class RoleDTO {
        @JsonName("stateName")
        public String stateName;
        @JsonName("id")
        public String id;
        @JsonName("name")
        public String name;
    }

    public class FieldsDTO {
        @JsonName("field")
        public List<FieldDTO> fieldDTOS;
    }

    public class FieldDTO {
        @JsonName("id")
        public String id;
        @JsonName("label")
        public String label;
    }

    public class AnswerPlacesDTO {
        @JsonName("answerplace")
        public List<AnswerPlaceDTO> answerPlaceDTOS;
    }

    public class AnswerPlaceDTO {
        @JsonName("id")
        public String id;
        @JsonName("name")
        public String name;
    }

    public class FeaturesDTO {
        @JsonName("feature")
        public List<FeatureDTO> featureDTOS;
    }

    public class FeatureDTO {
        @JsonName("name")
        public String name;
        @JsonName("value")
        public String value;
        @JsonName("enabled")
        public boolean enabled;
    }

    /**
     * The intervals are kept as raw strings; no parsing happens in this model.
     */
    public class ExpiryDTO {
        @JsonName("downloadDate")
        public String downloadDate;
        @JsonName("homeInterval")
        public String homeInterval;
        @JsonName("roamingInterval")
        public String roamingInterval;

    }
}
