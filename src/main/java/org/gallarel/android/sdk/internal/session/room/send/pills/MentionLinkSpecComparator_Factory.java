/*
 * Hands out MentionLinkSpecComparator objects that need no dependencies. Each get() or
 * newInstance() call constructs a new comparator, while create() returns the one shared factory
 * that InstanceHolder builds when create() first touches it.
 */
package org.gallarel.android.sdk.internal.session.room.send.pills;

import app.inject.c_2;

public final class MentionLinkSpecComparator_Factory implements c_2<MentionLinkSpecComparator> {
  @Override
  public MentionLinkSpecComparator get() {
    return newInstance();
  }

  public static MentionLinkSpecComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MentionLinkSpecComparator newInstance() {
    return new MentionLinkSpecComparator();
  }

  public static final class InstanceHolder {
    private static final MentionLinkSpecComparator_Factory INSTANCE = new MentionLinkSpecComparator_Factory();

    private InstanceHolder() {}
  }
}
