/*
 * Wraps a native version object held by pointer, passing version-string queries to enginesdkJNI
 * and freeing the native object only when this wrapper owns it.
 */
package com.evrizo.engine;

public class Version {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Version(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Version obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetApiVersion() {
    return enginesdkJNI.Version_GetApiVersion(swigCPtr, this);
  }

  public String GetCoreVersion() {
    return enginesdkJNI.Version_GetCoreVersion(swigCPtr, this);
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it, so a second
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Version(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

}
