/*
 * Places phone calls with a dial string shaped for the transfer type. dial returns without acting
 * when the number is empty, the context is null or phone permissions are not all granted.
 * Otherwise it starts an ACTION_CALL intent built by buildTelUri and, when the stored
 * FeatureTransfer setting (blind by default) is attended, shows a notification.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

public final class DialHelper {

    public static void dial(Context context, String number, MobileConfig.TransferTypes transferTypes) {
        if (TextUtils.isEmpty(number) || context == null || !PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
            return;
        }
        Intent intentCall = new Intent("android.intent.action.CALL", buildTelUri(number, transferTypes));
        context.startActivity(intentCall);
        // The notification follows the stored FeatureTransfer value, not the transferTypes
        // argument, so the two can disagree.
        if (MobileConfig.getInstance().getInt(MobileConfig.Keys.FeatureTransfer, MobileConfig.TransferTypes.BLIND_TRANSFER.ordinal()) == MobileConfig.TransferTypes.ATTENDED_TRANSFER.ordinal()) {
            String tickerText = context.getResources().getString(R.string.attended_transfer_notification_ticker);
            String message = context.getResources().getString(R.string.app_name);
            String subject = context.getResources().getString(R.string.attended_transfer_notification_text);
            NotificationHandler.showNotification(9, tickerText, message, subject, System.currentTimeMillis(), null);
        }
    }

    /**
     * Attended with "+441" gives the prefix plus "3441", and blind with "555" gives the prefix
     * plus "0555"; every '+' is replaced, and the 2 or 0 digit is added only when there is no '+'.
     * transferTypes must be non-null, since a switch on a null enum throws NullPointerException.
     */
    public static Uri buildTelUri(String number, MobileConfig.TransferTypes transferTypes) {
        if (!TextUtils.isEmpty(number)) {
            String dialString = null;
            switch (transferTypes) {
                case ATTENDED_TRANSFER:
                    dialString = MobileConfig.getInstance().getString(MobileConfig.Keys.TransferPrefix, "") + (number.contains("+") ? number.replace('+', '3') : "2" + number);
                    break;
                default:
                    dialString = MobileConfig.getInstance().getString(MobileConfig.Keys.TransferPrefix, "") + (number.contains("+") ? number.replace('+', '1') : "0" + number);
                    break;
            }

            // p and P become ',' and w and W become ';'. If the result holds any ',' or ';',
            // including ones already in the number, '#' is appended, so blind "5p12" becomes the
            // prefix plus "05,12#".
            if (dialString.contains("p")) {
                dialString = dialString.replace('p', ',');
            }

            if (dialString.contains("P")) {
                dialString = dialString.replace('P', ',');
            }

            if (dialString.contains("w")) {
                dialString = dialString.replace('w', ';');
            }

            if (dialString.contains("W")) {
                dialString = dialString.replace('W', ';');
            }


            if (dialString.contains(",") || dialString.contains(";")) {
                dialString += "#";
            }

            return Uri.fromParts("tel", dialString, null);
        }
        return null;
    }

}
