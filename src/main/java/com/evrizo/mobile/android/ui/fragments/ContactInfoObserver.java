/*
 * Updates a contact header whenever new combined contact info arrives. It takes a text from the
 * contact DTO and compares it with the name view's current text to decide whether the view model's
 * presence status should be shown or the view cleared and hidden. It then sets the avatar from the
 * view model's bitmap, or the default avatar drawable. Apart from the DTO text, everything it
 * reads comes from the fragment's view model, not from the emitted data.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evrizo.mobile.android.MappingFunction;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.tele2.R;

import java.util.Optional;

public final class ContactInfoObserver implements Observer {
    public final PresenceFragment fragment;
    public final TextView nameView;
    public final ImageView avatarView;

    public ContactInfoObserver(PresenceFragment fragment, TextView nameView, ImageView avatarView) {
        this.fragment = fragment;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    @Override
    public final void onChanged(Object data) {
        CombinedContactInfo combinedContactInfo = (CombinedContactInfo) data;
        // The DTO is passed through two MappingFunction steps. A null DTO, or a null at either
        // step, gives "", so the checks below never see null.
        String authocomplete = (String) Optional.ofNullable(combinedContactInfo.contactDTO)
                .map(new MappingFunction(2)).map(new MappingFunction(7)).orElse("");

        String fragmentName = fragment.viewModel.getPresenceStatus();
        String textName = nameView.getText().toString();
        // The status is shown when it is non-empty and the view either has text that differs from
        // the derived text or has no text. Example: status "Busy", view "Alice", derived "Alice"
        // gives neither case, so the else branch runs.
        if ((!TextUtils.isEmpty(fragmentName)
                && (!TextUtils.isEmpty(textName)
                        && !authocomplete.contentEquals(nameView.getText())))
                || (!TextUtils.isEmpty(fragment.viewModel.getPresenceStatus()) && TextUtils.isEmpty(textName))) {
            nameView.setText(fragment.viewModel.getPresenceStatus());
            nameView.setVisibility(View.VISIBLE);
        } else {
            // When there is no status to show, the view is cleared and hidden only if the derived
            // text is empty. Otherwise the current text and visibility are left as they were.
            if (TextUtils.isEmpty(authocomplete)) {
                nameView.setText("");
                nameView.setVisibility(View.GONE);
            }
        }
        Bitmap bitmap = fragment.viewModel.getContactBitmap();
        if (bitmap != null) {
            avatarView.setImageBitmap(fragment.viewModel.getContactBitmap());
        } else {
            // The default avatar is used whenever the view model has no bitmap.
            avatarView.setImageDrawable(avatarView.getContext().getDrawable(R.drawable.ic_avatar));
        }
    }
}
