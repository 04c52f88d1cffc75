/*
 * Gson model for the user's activity list, which starts empty so that a response without an
 * "activity" key still yields a non-null list.
 */
package com.evrizo.mobile.android.rx.services.configuration.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ActivitiesDTO {

    @SerializedName("activity")
    public List<ActivityDTO> activityDTOList = new ArrayList<>();
}
