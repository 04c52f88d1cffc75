/*
 * Gson model that pairs an activity id with a phone number, read and written under the JSON keys
 * activityId and phoneNumber.
 */
package com.evrizo.mobile.android.rx.services.activitydiversionmapping.model;

import com.google.gson.annotations.SerializedName;

public class DiversionMapping {
    @SuppressWarnings("unused")
    @SerializedName("activityId")
    public String activityId;
    @SuppressWarnings("unused")
    @SerializedName("phoneNumber")
    public String phoneNumber;
}
