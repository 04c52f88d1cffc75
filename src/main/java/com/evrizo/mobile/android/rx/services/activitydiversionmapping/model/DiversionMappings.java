package com.evrizo.mobile.android.rx.services.activitydiversionmapping.model;

import java.util.ArrayList;
import java.util.List;

import vb.c_2;

public class DiversionMappings {

    /**
     * Starts as an empty list, so a new instance never holds null here.
     */
    @SuppressWarnings("unused")
    @c_2("diversion-mapping")
    public List<DiversionMapping> diversionMappingList = new ArrayList<>();
}
