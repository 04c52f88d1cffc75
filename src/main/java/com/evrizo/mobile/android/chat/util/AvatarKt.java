package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

/**
 * The first commit's facade of the avatar composable (RoomAvatar, in ChatUtilKt.kt) with the lowered
 * signature the decompiled lambdas call: Kotlin lambdas can't call a composable with an explicit composer.
 * UserAvatar is ChatUtilKt's, for the lowered Kotlin combined-image contents.
 */
public final class AvatarKt {
    private AvatarKt() {
    }

    public static void Avatar(String roomName, ContactDTO dto, String imageUrl, boolean useAuthentication, float size, Composer composer, int changed, int defaults) {
        ChatUtilKt.RoomAvatar(roomName, dto, imageUrl, useAuthentication, size, composer, changed, defaults);
    }

    public static void UserAvatar(String imageUrl, String displayName, String authorizationHeader, float size, Composer composer, int changed) {
        ChatUtilKt.UserAvatar(imageUrl, displayName, authorizationHeader, size, composer, changed);
    }
}
