/*
 * Exposes the advanced commonmark Parser from RoomModule.Companion through a factory with no
 * dependencies. That factory exists as one shared instance.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.parser.Parser;

public final class RoomModule_Companion_ProvidesAdvancedParserFactory implements Factory<Parser> {
  public static RoomModule_Companion_ProvidesAdvancedParserFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call delegates to RoomModule.Companion and runs the result through
   * NullChecks.checkNotNull before returning it.
   */
  public static Parser providesAdvancedParser() {
    Parser parser = RoomModule.Companion.providesAdvancedParser();
    NullChecks.checkNotNull(parser);
    return parser;
  }

  @Override
  public Parser get() {
    return providesAdvancedParser();
  }

  /**
   * The JVM initializes this holder on first use, so INSTANCE is created on the first create()
   * call and is the same object for every later call.
   */
  public static final class InstanceHolder {
    private static final RoomModule_Companion_ProvidesAdvancedParserFactory INSTANCE = new RoomModule_Companion_ProvidesAdvancedParserFactory();

    private InstanceHolder() {}

    public static RoomModule_Companion_ProvidesAdvancedParserFactory instance() {
      return INSTANCE;
    }
  }
}
