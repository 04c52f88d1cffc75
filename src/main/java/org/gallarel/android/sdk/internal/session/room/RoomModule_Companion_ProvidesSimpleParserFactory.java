/*
 * Exposes the simple commonmark Parser from RoomModule.Companion through a factory with no
 * dependencies, kept as one shared instance.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.parser.Parser;

public final class RoomModule_Companion_ProvidesSimpleParserFactory implements Factory<Parser> {
  public static RoomModule_Companion_ProvidesSimpleParserFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to the module on every call and runs the Parser through NullChecks.checkNotNull
   * before returning it.
   */
  public static Parser providesSimpleParser() {
    Parser parser = RoomModule.Companion.providesSimpleParser();
    NullChecks.checkNotNull(parser);
    return parser;
  }

  @Override
  public Parser get() {
    return providesSimpleParser();
  }

  /**
   * The JVM loads this holder only on the first instance() call, so INSTANCE is built then and
   * reused after that.
   */
  public static final class InstanceHolder {
    private static final RoomModule_Companion_ProvidesSimpleParserFactory INSTANCE = new RoomModule_Companion_ProvidesSimpleParserFactory();

    private InstanceHolder() {}

    public static RoomModule_Companion_ProvidesSimpleParserFactory instance() {
      return INSTANCE;
    }
  }
}
