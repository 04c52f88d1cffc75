package com.evrizo.mobile.android.chat.util;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/**
 * The chat composables of ChatUtilKt.kt (facade ChatUtilKtKt) under the facade name and lowered
 * signatures (explicit composer, $changed, $default) the decompiled lambdas call them by, from Java
 * and, through an import of the static, from Kotlin. UserAvatar and CombinedImage(ForList) are the
 * file's PeerAvatar and CreateCombinedImage(ForList).
 */
public final class ChatUtilKt {
    private ChatUtilKt() {
    }

    public static void RoomAvatar(String roomName, ContactDTO dto, String imageUrl, boolean useAuthentication, float size, Composer composer, int changed, int defaults) {
        ChatUtilKtKt.RoomAvatar(roomName, dto, imageUrl, useAuthentication, size, composer, changed, defaults);
    }

    public static void UserAvatar(String imageUrl, String displayName, String authorizationHeader, float size, Composer composer, int changed) {
        ChatUtilKtKt.PeerAvatar(imageUrl, displayName, authorizationHeader, size, composer, changed);
    }

    public static void GroupAvatar(GroupDataWrapper groupDataWrapper, boolean headers, float size, Composer composer, int changed, int defaults) {
        ChatUtilKtKt.GroupAvatar(groupDataWrapper, headers, size, composer, changed, defaults);
    }

    public static void UnreadBadge(int unreadMessages, boolean isHighlight, Composer composer, int changed, int defaults) {
        ChatUtilKtKt.UnreadBadge(unreadMessages, isHighlight, composer, changed, defaults);
    }

    public static void DefaultGroupAvatar(float size, Composer composer, int changed) {
        ChatUtilKtKt.DefaultGroupAvatar(size, composer, changed);
    }

    public static void CombinedImage(ArrayList list, float size, String authHeader, Composer composer, int changed) {
        ChatUtilKtKt.CreateCombinedImage(list, size, authHeader, composer, changed);
    }

    public static void CombinedImageForList(ArrayList list, float size, String authHeader, Composer composer, int changed) {
        ChatUtilKtKt.CreateCombinedImageForList(list, size, authHeader, composer, changed);
    }

    public static void ConfirmDialog(String title, String confirmButtonText, String cancelButtonText, MutableState mutableState, Function0 onConfirmButton, Function2 content, Composer composer, int changed, int defaults) {
        ChatUtilKtKt.ConfirmDialog(title, confirmButtonText, cancelButtonText, mutableState, onConfirmButton, content, composer, changed, defaults);
    }

    public static void ConfirmDialogWithDescription(String title, String description, String confirmButtonText, String cancelButtonText, MutableState isOnBackButtonShow, Function0 onConfirmButton, Composer composer, int changed) {
        ChatUtilKtKt.ConfirmDialogWithDescription(title, description, confirmButtonText, cancelButtonText, isOnBackButtonShow, onConfirmButton, composer, changed);
    }

    /** Every argument is given (the replaying lambda holds them all), so no $default bit is set. */
    public static void SwipeableItem(Modifier modifier, SwipeableState state, SwipeDirection direction, float swipeThreshold, float swipeRange, Function5 background, Function2 thresholds, Object content, Composer composer, int changed) {
        ChatUtilKtKt.SwipeableItem(modifier, state, direction, swipeThreshold, swipeRange, background, thresholds, (Function6) content, composer, changed, 0);
    }

    public static void WeightedClickable(RowScope scope, long backgroundColor, Function0 onClick, Function2 content, Composer composer, int changed) {
        ChatUtilKtKt.WeightedClickable(scope, backgroundColor, onClick, content, composer, changed);
    }

    public static void DeleteAction(RowScope scope, ImageVector icon, long iconColor, long backgroundColor, float iconSize, Function0 onClick, Composer composer, int changed) {
        ChatUtilKtKt.DeleteAction(scope, icon, iconColor, backgroundColor, iconSize, onClick, composer, changed);
    }
}
