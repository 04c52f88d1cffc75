package com.evrizo.engine;

/**
 * Module-level functions of the engine library.
 */
public class enginesdk {
  public static void setAndroidContext(Object context) {
    enginesdkJNI.setAndroidContext(context);
  }

}
