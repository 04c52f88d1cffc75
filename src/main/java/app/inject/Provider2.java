package app.inject;

import app.provider.BaseProvider;

/**
 * Provider type used throughout the injection code.
 */
public interface Provider2<T> extends BaseProvider<T> {}
