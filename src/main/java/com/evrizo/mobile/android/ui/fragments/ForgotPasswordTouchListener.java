/*
 * Builds a view intent from the configured server address and lets the alert fragment start it
 * when a touch ends.
 */
package com.evrizo.mobile.android.ui.fragments;

/**
 * Érintés felengedésekor megnyitja a szerver jelszó-visszaállító oldalát.
 */
public final class ForgotPasswordTouchListener implements android.view.View.OnTouchListener {
    public final AlertFragment alertContainer;

    public ForgotPasswordTouchListener(AlertFragment alertContainer) {
        this.alertContainer = alertContainer;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        if(event.getAction() == android.view.MotionEvent.ACTION_UP) {
            String serverAddress = com.evrizo.mobile.android.MobileConfig.getInstance().getString(com.evrizo.mobile.android.MobileConfig.Keys.ServerAddress, "");
            // The path is appended to the stored address as it stands, so a stored value ending in
            // a slash yields a double slash.
            android.net.Uri uri = android.net.Uri.parse(serverAddress + "/forgot-pwd");
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
            alertContainer.startActivity(intent);
        }
        // Every event, not only ACTION_UP, is reported as handled, so the view's own click
        // handling never receives these touches.
        return true;
    }
}
