/*
 * Supplies AuthRealmMigration objects: create() returns a shared factory, and each get() builds a
 * new migration, which needs no inputs.
 */
package org.gallarel.android.sdk.internal.auth.db;

import app.inject.Factory;

public final class AuthRealmMigration_Factory implements Factory<AuthRealmMigration> {
  public static AuthRealmMigration_Factory create() {
    return InstanceHolder.instance();
  }

  public static AuthRealmMigration newInstance() {
    return new AuthRealmMigration();
  }

  @Override
  public AuthRealmMigration get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Set up when InstanceHolder is first loaded, so every create() call shares this one object.
     */
    private static final AuthRealmMigration_Factory INSTANCE = new AuthRealmMigration_Factory();

    private InstanceHolder() {
    }

    public static AuthRealmMigration_Factory instance() {
      return INSTANCE;
    }
  }
}
