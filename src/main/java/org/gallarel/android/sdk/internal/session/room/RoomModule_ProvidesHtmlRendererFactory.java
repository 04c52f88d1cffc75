/*
 * Hands the commonmark HtmlRenderer built by RoomModule to the injection graph through one shared
 * factory object. Both get and the static providesHtmlRenderer go through NullChecks, so a null
 * from the module fails here rather than later.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.renderer.html.HtmlRenderer;

public final class RoomModule_ProvidesHtmlRendererFactory implements Factory<HtmlRenderer> {
  @Override
  public HtmlRenderer get() {
    return providesHtmlRenderer();
  }

  public static RoomModule_ProvidesHtmlRendererFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HtmlRenderer providesHtmlRenderer() {
    HtmlRenderer renderer = RoomModule.providesHtmlRenderer();
    NullChecks.checkNotNull(renderer);
    return renderer;
  }

  /**
   * The holder class is initialised by the JVM only on first use of getInstance, so INSTANCE is
   * created once and create returns that same object on every call.
   */
  public static final class InstanceHolder {
    private static final RoomModule_ProvidesHtmlRendererFactory INSTANCE = new RoomModule_ProvidesHtmlRendererFactory();

    private InstanceHolder() {}

    public static RoomModule_ProvidesHtmlRendererFactory getInstance() {
      return INSTANCE;
    }
  }
}
