/*
 * Gson model of one activity, holding its availability, id, display name, state name and whether
 * it is the default.
 */
package com.evrizo.mobile.android.rx.services.configuration.model;

import com.google.gson.annotations.SerializedName;

public class ActivityDTO {
    @SerializedName("available")
    public boolean available;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("stateName")
    public String stateName;
    /**
     * The field takes a trailing underscore because default is a Java keyword, while the JSON key
     * stays "default".
     */
    @SerializedName("default")
    public boolean default_;
}
