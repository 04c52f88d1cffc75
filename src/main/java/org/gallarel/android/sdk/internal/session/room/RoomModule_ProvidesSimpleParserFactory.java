/*
 * Supplies the commonmark Parser built by RoomModule to the injection graph through one shared
 * factory object. The static providesSimpleParser runs a NullChecks test on the module's result,
 * so get never passes on a null parser.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.parser.Parser;

public final class RoomModule_ProvidesSimpleParserFactory implements Factory<Parser> {
  @Override
  public Parser get() {
    return providesSimpleParser();
  }

  public static RoomModule_ProvidesSimpleParserFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Parser providesSimpleParser() {
    Parser parser = RoomModule.providesSimpleParser();
    NullChecks.checkNotNull(parser);
    return parser;
  }

  /**
   * Holder class idiom: INSTANCE is created when InstanceHolder is first loaded, so every create
   * call returns the same factory.
   */
  public static final class InstanceHolder {
    private static final RoomModule_ProvidesSimpleParserFactory INSTANCE = new RoomModule_ProvidesSimpleParserFactory();

    private InstanceHolder() {}

    public static RoomModule_ProvidesSimpleParserFactory getInstance() {
      return INSTANCE;
    }
  }
}
