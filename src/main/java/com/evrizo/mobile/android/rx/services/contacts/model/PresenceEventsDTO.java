package com.evrizo.mobile.android.rx.services.contacts.model;

import java.util.ArrayList;
import java.util.List;

import vb.c_2;

/**
 * Calendar sync state together with its presence entries. The presence list starts empty rather
 * than null.
 */
public class PresenceEventsDTO {
	@c_2("calendar-sync-status")
	private String calendarSyncStatus;

	@c_2("calendar-sync-end-date")
	private String calendarSyncEndDate;

	@c_2("presence")
	private List<PresenceEventDTO> presence = new ArrayList<PresenceEventDTO>();
}
