package com.evrizo.mobile.android.rx.services.configuration.model;

import serialization.JsonName;

public class ActivityDTO {
    @JsonName("available")
    public boolean available;
    @JsonName("id")
    public String id;
    @JsonName("name")
    public String name;
    @JsonName("stateName")
    public String stateName;
    /**
     * Trailing underscore because default is a Java keyword; the JSON key stays "default".
     */
    @JsonName("default")
    public boolean default_;
}
