/*
 * Exposes the commonmark HtmlRenderer from RoomModule.Companion through a factory with no
 * dependencies. Its single instance lives in a nested holder.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.commonmark.renderer.html.HtmlRenderer;

public final class RoomModule_Companion_ProvidesHtmlRendererFactory implements Factory<HtmlRenderer> {
  public static RoomModule_Companion_ProvidesHtmlRendererFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Calls the module method on every invocation and checks the renderer with
   * NullChecks.checkNotNull before returning it.
   */
  public static HtmlRenderer providesHtmlRenderer() {
    HtmlRenderer renderer = RoomModule.Companion.providesHtmlRenderer();
    NullChecks.checkNotNull(renderer);
    return renderer;
  }

  @Override
  public HtmlRenderer get() {
    return providesHtmlRenderer();
  }

  /**
   * The JVM initializes this holder only when instance() is first called, so INSTANCE is created
   * then and shared afterwards.
   */
  public static final class InstanceHolder {
    private static final RoomModule_Companion_ProvidesHtmlRendererFactory INSTANCE = new RoomModule_Companion_ProvidesHtmlRendererFactory();

    private InstanceHolder() {}

    public static RoomModule_Companion_ProvidesHtmlRendererFactory instance() {
      return INSTANCE;
    }
  }
}
