/*
 * Exposes the advanced commonmark Parser through a factory with no dependencies. It calls
 * RoomModule's static providesAdvancedParser, not the Companion method used by the companion
 * factory in this package.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.parser.Parser;

public final class RoomModule_ProvidesAdvancedParserFactory implements Factory<Parser> {
  public static RoomModule_ProvidesAdvancedParserFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * The returned Parser passes through NullChecks.checkNotNull before it is handed out.
   */
  public static Parser providesAdvancedParser() {
    Parser parser = RoomModule.providesAdvancedParser();
    NullChecks.checkNotNull(parser);
    return parser;
  }

  @Override
  public Parser get() {
    return providesAdvancedParser();
  }

  /**
   * Holds the single factory instance that create() returns; it is built on the first create()
   * call.
   */
  public static final class InstanceHolder {
    private static final RoomModule_ProvidesAdvancedParserFactory INSTANCE = new RoomModule_ProvidesAdvancedParserFactory();

    private InstanceHolder() {}

    public static RoomModule_ProvidesAdvancedParserFactory instance() {
      return INSTANCE;
    }
  }
}
