/*
 * Produces DefaultLightweightSettingsStorage objects from an Android Context and a
 * MatrixConfiguration. Each of the two values is read from its own stored source only when get()
 * runs. create and the constructor just keep the sources. newInstance performs the construction
 * and can also be called directly with ready values.
 */
package org.gallarel.android.sdk.internal.settings;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import tg.a_2;

public final class DefaultLightweightSettingsStorage_Factory implements c_2<DefaultLightweightSettingsStorage> {
  private final a_2<Context> contextProvider;

  private final a_2<MatrixConfiguration> matrixConfigurationProvider;

  public DefaultLightweightSettingsStorage_Factory(a_2<Context> contextProvider,
      a_2<MatrixConfiguration> matrixConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public DefaultLightweightSettingsStorage get() {
    // The Context is read before the configuration. Every call yields a separate storage object.
    return newInstance(contextProvider.get(), matrixConfigurationProvider.get());
  }

  public static DefaultLightweightSettingsStorage_Factory create(
      a_2<Context> contextProvider,
      a_2<MatrixConfiguration> matrixConfigurationProvider) {
    return new DefaultLightweightSettingsStorage_Factory(contextProvider, matrixConfigurationProvider);
  }

  public static DefaultLightweightSettingsStorage newInstance(Context context,
      MatrixConfiguration matrixConfiguration) {
    return new DefaultLightweightSettingsStorage(context, matrixConfiguration);
  }
}
