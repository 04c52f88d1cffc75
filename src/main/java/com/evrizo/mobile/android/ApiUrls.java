/*
 * Builds the REST endpoint URIs the app calls, from the server address, user domain, user name and
 * session ticket, which are read from MobileConfig again on every call. Most builders return null
 * unless the domain, server address and ticket are all non-empty, so callers must check for null
 * before sending. mobileConfigUrl needs only the server address. Each URI ends with the query
 * parameter jsonver=2, and bearerAuthHeader builds the matching Authorization value from the same
 * ticket.
 */
package com.evrizo.mobile.android;

import android.net.Uri;
import android.text.TextUtils;

public final class ApiUrls {
    public static Uri buddyListUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/buddy_list/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * Same guard and path shape as buddyListUrl. CallTransferRequester extends this URI with
     * further segments.
     */
    public static Uri callsUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/calls/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    public static Uri communicationLogUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/communicationlog/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * Only the domain follows the base path here; the user name is not appended.
     */
    public static Uri contactsInfoUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/contacts/info/").buildUpon()
                        .appendPath(userDomain())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    public static Uri contactsListUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/contacts/list/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * The guard still requires a domain and ticket even though neither appears in the URI, so an
     * unset domain makes this null too.
     */
    public static Uri contactsInfoV1Url(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/contacts/v1/info/").buildUpon()
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * Same guard as contactsInfoV1Url; the URI carries only the jsonver parameter.
     */
    public static Uri eventUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/event/v1/").buildUpon()
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    public static Uri mobileConfigUrl(){
        return TextUtils.isEmpty(serverAddress()) ? null : Uri.parse(serverAddress() + "/api/mobile/config/")
                            .buildUpon()
                            .appendQueryParameter("jsonver", "2")
                            .build();
    }

    public static Uri personalContactsUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/personal_contacts/user/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    public static Uri acdAttendantGroupUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/user/acd-attendant-group/").buildUpon()
                        .appendPath(userDomain())
                        .appendPath(userName())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * Like contactsInfoUrl, this is scoped to the domain alone.
     */
    public static Uri distGroupUrl(){
        return !TextUtils.isEmpty(userDomain()) && !TextUtils.isEmpty(serverAddress()) && !TextUtils.isEmpty(ticket()) ?
                Uri.parse(serverAddress() + "/api/user/distgroup/").buildUpon()
                        .appendPath(userDomain())
                        .appendQueryParameter("jsonver", "2")
                        .build() : null;
    }

    /**
     * Reads the ticket directly, without the emptiness check that the URL builders apply.
     */
    public static String bearerAuthHeader(){
        return "Bearer " + ticket();
    }

    /**
     * These accessors return an empty string when the key is unset, and that is what the
     * TextUtils.isEmpty guards above test for.
     */
    public static String userDomain() {
        return MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
    }

    public static String serverAddress() {
        return MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");
    }

    public static String ticket() {
        return MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
    }

    public static String userName() {
        return MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
    }
}
