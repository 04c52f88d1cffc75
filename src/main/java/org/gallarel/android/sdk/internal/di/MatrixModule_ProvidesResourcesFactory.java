/*
 * Turns a Context into Resources. get() takes a Context from the stored provider, passes it to
 * MatrixModule.providesResources and runs the result through
 * Preconditions.checkNotNullFromProvides. Unlike the stateless factories, each create() call
 * builds a separate factory bound to its own provider.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import android.content.Context;
import android.content.res.Resources;

import check.Preconditions;

import provider.Provider;

public final class MatrixModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public MatrixModule_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MatrixModule_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesResourcesFactory(contextProvider);
  }

  public static Resources providesResources(Context context) {
    Resources resources = MatrixModule.providesResources(context);
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }

  @Override
  public Resources get() {
    // The Context is fetched anew on every get(), and nothing is cached between calls.
    return providesResources(contextProvider.get());
  }
}
