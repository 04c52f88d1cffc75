/*
 * Exposes one of three session components as a LifecycleOwner by calling that component's own
 * static lifecycleOf helper. The kind field picks which helper runs, and observer must be an
 * instance of the matching class. The pairing is fixed at construction and checked only when
 * getLifecycle() casts.
 */
package org.gallarel.android.sdk.internal.session.identity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.gallarel.android.sdk.api.session.SessionLifecycleObserver;
import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.widgets.WidgetManager;

public final class LifecycleOwnerDelegate implements LifecycleOwner {
  // 0: identity service, 1: integration manager, anything else: widget manager
  public final int kind;

  public final SessionLifecycleObserver observer;

  /**
   * Parameters come observer first, then kind, the reverse of the field order. Nothing is
   * validated until getLifecycle() runs.
   */
  public LifecycleOwnerDelegate(SessionLifecycleObserver observer, int kind) {
    this.kind = kind;
    this.observer = observer;
  }

  @Override
  public final Lifecycle getLifecycle() {
    switch (kind) {
      case 0:
        // If kind is 0 but observer is not a DefaultIdentityService, the cast throws
        // ClassCastException. The same rule holds for 1 and IntegrationManager.
        return DefaultIdentityService.lifecycleOf((DefaultIdentityService) observer);
      case 1:
        return IntegrationManager.lifecycleOf((IntegrationManager) observer);
      // Any kind other than 0 or 1, for example 2 or -1, ends up here and requires observer to be
      // a WidgetManager.
      default:
        return WidgetManager.lifecycleOf((WidgetManager) observer);
    }
  }
}
