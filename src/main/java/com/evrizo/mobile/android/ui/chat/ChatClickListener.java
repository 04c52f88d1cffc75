/*
 * Click listener that forwards every click on its view to handleBack of the held
 * AddParticipantFragment.
 */
package com.evrizo.mobile.android.ui.chat;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {

    public final AddParticipantFragment target;

    public ChatClickListener(AddParticipantFragment target) {
        super();
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.handleBack();
    }
}
