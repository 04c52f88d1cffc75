/*
 * Gson-mapped wrapper for presence events, with calendar sync status and sync end date strings;
 * the presence list starts empty when absent.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PresenceEventsDTO {
	@SerializedName("calendar-sync-status")
	private String calendarSyncStatus;

	@SerializedName("calendar-sync-end-date")
	private String calendarSyncEndDate;

	@SerializedName("presence")
	private List<PresenceEventDTO> presence = new ArrayList<PresenceEventDTO>();
}
