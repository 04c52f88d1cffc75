/*
 * Adapts a Kotlin function to a LiveData Observer. On each change, onChanged uses kind to forward
 * the target function and the new value to either the room account data handler or the hierarchy
 * handler.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.internal.session.room.summary.HierarchyLiveDataHelper;

public final class ChatNotificationHandler implements Observer {
  public final int kind;

  public final Function1 target;

  public ChatNotificationHandler(int kind, Function1 target) {
    this.kind = kind;
    this.target = target;
  }

  // kind selects which handler receives the changed value
  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
        RoomAccountDataDataSource.onAccountDataChanged(target, obj);
        return;
      // Every kind other than 0 goes to the hierarchy handler.
      default:
        HierarchyLiveDataHelper.onHierarchyChanged(target, obj);
        return;
    }
  }
}
