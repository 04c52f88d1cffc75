/*
 * Gson-mapped presence event carrying start and end strings, activity, source, busy type, priority
 * and access settings, plus flags for modifiable, deleted and private.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import com.google.gson.annotations.SerializedName;

public class PresenceEventDTO {

	@SerializedName("dt-start")
	private String dtStart;

	@SerializedName("dt-end")
	private String dtEnd;

	@SerializedName("activity")
	private String activity;

	@SerializedName("source")
	private String source;

	@SerializedName("busyType")
	private String busyType;

	/**
	 * Priority is a primitive int, so a missing key leaves it 0.
	 */
	@SerializedName("priority")
	private int priority;

	@SerializedName("presenceId")
	private String presenceId;

	@SerializedName("modifiable")
	private boolean modifiable;

	/**
	 * Unlike every other field in this class, deleted has no @SerializedName key.
	 */
	private boolean deleted;

	/**
	 * The JSON key private maps to privateFlag because private is a Java keyword.
	 */
	@SerializedName("private")
	private boolean privateFlag;

	@SerializedName("activityAccess")
	private String activityAccess;

	@SerializedName("futurePresenceAccess")
	private String futurePresenceAccess;

	@SerializedName("noteAccess")
	private String noteAccess;

	@SerializedName("roleAccess")
	private String roleAccess;
}
