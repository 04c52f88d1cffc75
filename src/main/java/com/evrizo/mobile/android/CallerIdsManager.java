/*
 * Turns caller-ID records from JSON into CallerId objects, formats them for display, and builds
 * the server URL for the user's line and its status. parseCallerId copies only the keys present in
 * the JSON. getDisplayName maps the type to the record's own name or to a localized string, and
 * getCallerIdLabel joins the number with that name. getLineUrl reads the server, domain, user and
 * ticket from ApiUrls and gives null when the domain, server address or ticket is empty. A lazily
 * created shared instance holds one callerId field.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evrizo.mobile.android.tele2.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallerIdsManager
{
	public CallerId callerId;
	public static CallerIdsManager instance = null;

	public enum CallerIdType {
		ANONYMOUS,
		ACD,
		ACD_LIGHT,
		ATTENDANT,
		SWITCHBOARD,
		OFFICE_FIXED,
		PRIVATE_FIXED,
		OFFICE_MOBILE,
		PRIVATE_MOBILE;

		/**
		 * Maps an exact enum constant name to its type; any other text, such as "acd" in lower
		 * case, falls back to ACD.
		 */
		public static CallerIdType stringToEnum(String value) {
			try {
				return valueOf(value);
			} catch (IllegalArgumentException ex) {
				// For error cases
				return ACD;
			}
		}
	}

	public CallerIdsManager() {
		this.callerId = null;
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static CallerIdsManager getInstance() {
		if (CallerIdsManager.instance == null) {
			CallerIdsManager.instance = new CallerIdsManager();
		}
		return CallerIdsManager.instance;
	}

	/**
	 * Always returns a new CallerId, even for null input; absent keys keep CallerId's defaults. A
	 * JSONException, such as "groupId" holding non-numeric text, is printed and stops parsing, so
	 * fields already read stay set and the rest keep their defaults.
	 */
	public static CallerId parseCallerId(JSONObject cliObj) {
		CallerId callerId = new CallerId();
		try {
			if (cliObj != null) {
				if (cliObj.has("groupId")) {
					callerId.groupId = cliObj.getInt("groupId");
				}
				if (cliObj.has("type")) {
					// An unknown type string leaves callerIdType at its default, unlike
					// stringToEnum, which would give ACD.
					String callerIdType = cliObj.getString("type");
					if (callerIdType.equals(CallerIdType.ACD.toString())) {
						callerId.callerIdType = CallerIdType.ACD;
					} else if (callerIdType.equals(CallerIdType.ACD_LIGHT.toString())) {
						callerId.callerIdType = CallerIdType.ACD_LIGHT;
					} else if (callerIdType.equals(CallerIdType.ANONYMOUS.toString())) {
						callerId.callerIdType = CallerIdType.ANONYMOUS;
					} else if (callerIdType.equals(CallerIdType.ATTENDANT.toString())) {
						callerId.callerIdType = CallerIdType.ATTENDANT;
					} else if (callerIdType.equals(CallerIdType.SWITCHBOARD.toString())) {
						callerId.callerIdType = CallerIdType.SWITCHBOARD;
					} else if (callerIdType.equals(CallerIdType.OFFICE_FIXED.toString())) {
						callerId.callerIdType = CallerIdType.OFFICE_FIXED;
					} else if (callerIdType.equals(CallerIdType.OFFICE_MOBILE.toString())) {
						callerId.callerIdType = CallerIdType.OFFICE_MOBILE;
					} else if (callerIdType.equals(CallerIdType.PRIVATE_FIXED.toString())) {
						callerId.callerIdType = CallerIdType.PRIVATE_FIXED;
					} else if (callerIdType.equals(CallerIdType.PRIVATE_MOBILE.toString())) {
						callerId.callerIdType = CallerIdType.PRIVATE_MOBILE;
					}
				}
				if (cliObj.has("number")) {
					callerId.number = cliObj.getString("number");
				}
				if (cliObj.has("name")) {
					callerId.name = cliObj.getString("name");
				}
				if (cliObj.has("active")) {
					callerId.active = cliObj.getBoolean("active");
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return callerId;
	}

	/**
	 * Returns "" when the context, the record or its type is null. ACD, ACD_LIGHT and ATTENDANT
	 * show the record's own name, the other types use string resources, and OFFICE_MOBILE and
	 * PRIVATE_MOBILE share one resource.
	 */
	public static String getDisplayName(CallerId callerId, Context context) {
		String displayName = "";
		if (context != null && callerId != null && callerId.callerIdType != null) {
			switch (callerId.callerIdType) {
				case ACD: {
					displayName = callerId.name;
					break;
				}
				case ANONYMOUS: {
					displayName = context.getString(R.string.callerid_anonymous);
					break;
				}
				case ACD_LIGHT: {
					displayName = callerId.name;
					break;
				}
				case ATTENDANT: {
					displayName = callerId.name;
					break;
				}
				case SWITCHBOARD: {
					displayName = context.getString(R.string.callerid_switchboard);
					break;
				}
				case OFFICE_FIXED: {
					displayName = context.getString(R.string.callerid_office_fixed);
					break;
				}
				case OFFICE_MOBILE: {
					displayName = context.getString(R.string.callerid_mobile);
					break;
				}
				case PRIVATE_FIXED: {
					displayName = context.getString(R.string.callerid_private_fixed);
					break;
				}
				case PRIVATE_MOBILE: {
					displayName = context.getString(R.string.callerid_mobile);
					break;
				}
				default: {
					displayName = context.getString(R.string.callerid_other);
				}
			}
		}
		return displayName;
	}

	/**
	 * A non-anonymous record gives the number followed by the display name in parentheses; for
	 * example, number "100" of type SWITCHBOARD gives "100 (" + switchboard string + ")", and a
	 * null context leaves the parentheses empty. An anonymous record shows only the anonymous
	 * string, and a null record gives "".
	 */
	public static String getCallerIdLabel(CallerId cli, FragmentActivity context) {
		String callerIdString = "";
		if (cli != null) {
			if (cli.callerIdType != CallerIdType.ANONYMOUS) {
				String displayName = getDisplayName(cli, context);
				callerIdString = cli.number + " (" + displayName + ")";
			} else if (context != null) {
				callerIdString = context.getString(R.string.callerid_anonymous);
			}
		}
		return callerIdString;
	}

	//=============================================================================================
	//	Obtaining callerID
	//=============================================================================================

	/**
	 * Build caller id url based on config <br>
	 * Note: provide userDomain and userName before calling this function<br>
	 */
	public static String getLineUrl(boolean getStatus) {
		// The base URL takes the form <server>/api/user/line/<domain>/<user>?jsonver=2, and
		// appendPath encodes each segment.
		Uri lineUrl = null;
		if (!TextUtils.isEmpty(ApiUrls.userDomain()) && !TextUtils.isEmpty(ApiUrls.serverAddress()) && !TextUtils.isEmpty(ApiUrls.ticket())) {
			Uri mainUrl = Uri.parse(ApiUrls.serverAddress() + "/api/user/line/");
			lineUrl = mainUrl.buildUpon()
					.appendPath(ApiUrls.userDomain())
					.appendPath(ApiUrls.userName())
					.appendQueryParameter("jsonver", "2")
					.build();
		}
		String url = null;
		if (lineUrl != null) {
			if (getStatus) {
				// The status segment joins the path, not the query, giving
				// .../<domain>/<user>/status?jsonver=2.
				url = lineUrl.buildUpon().appendPath("status").build().toString();
			} else {
				url = lineUrl.toString();
			}
		}
		return url;
	}

}
