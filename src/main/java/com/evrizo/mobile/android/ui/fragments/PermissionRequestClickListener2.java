/*
 * Dialog button listener that asks the shared permissions handler to open the app's settings
 * screen, whichever button id is pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.permissions.PermissionsHandler;

public final class PermissionRequestClickListener2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        final PermissionsHandler permissionsHandler =
            PermissionsHandler.getInstance();

        permissionsHandler.openAppSettings();
    }
}
