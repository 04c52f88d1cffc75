package com.evrizo.mobile.android.rx.services.contacts.model;

import vb.c_2;

/**
 * A single presence entry whose start and end times are kept as plain strings. The keys "dt-start"
 * and "dt-end" contain hyphens, so they are mapped explicitly to camel-case fields.
 */
public class PresenceEventDTO {

	@c_2("dt-start")
	private String dtStart;

	@c_2("dt-end")
	private String dtEnd;

	@c_2("activity")
	private String activity;

	@c_2("source")
	private String source;

	@c_2("busyType")
	private String busyType;

	@c_2("priority")
	private int priority;

	@c_2("presenceId")
	private String presenceId;

	@c_2("modifiable")
	private boolean modifiable;

	/**
	 * Unlike every other field in this class, deleted has no c_2 key.
	 */
	private boolean deleted;

	@c_2("private")
	private boolean privateFlag;

	@c_2("activityAccess")
	private String activityAccess;

	@c_2("futurePresenceAccess")
	private String futurePresenceAccess;

	@c_2("noteAccess")
	private String noteAccess;

	@c_2("roleAccess")
	private String roleAccess;
}
