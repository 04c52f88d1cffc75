/*
 * Dialog button handler that takes the user from an alert to the system screen where this app's
 * draw-over-other-apps permission is granted.
 */
package com.evrizo.mobile.android.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OverlaySettingsClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;

    public OverlaySettingsClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final Activity activity = this.activity;
        final Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
        // The result returns to this activity's onActivityResult under request code 10101, which
        // that method can match on to check the permission again.
        activity.startActivityForResult(intent, 10101);
    }
}
