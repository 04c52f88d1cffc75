/*
 * Opens the owner's audio route picker for the tapped image, passing the owner's activity.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class ItemImageClickListener implements android.view.View.OnClickListener {

    public final CallLogRowBinder owner;

    public ItemImageClickListener(CallLogRowBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is cast to ImageView, so this listener only fits ImageView targets.
        owner.contactResolver.showAudioRoutePicker(owner.activity, (android.widget.ImageView) view);
    }
}
