package com.evrizo.mobile.android.rx.services.activitydiversionmapping.model;

import vb.c_2;

/**
 * Pairs an activity id with a phone number; neither is checked.
 */
public class DiversionMapping {
    @SuppressWarnings("unused")
    @c_2("activityId")
    public String activityId;
    @SuppressWarnings("unused")
    @c_2("phoneNumber")
    public String phoneNumber;
}
