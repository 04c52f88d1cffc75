/*
 * Wraps a native result for a request that lists conferences, giving its integer result code and
 * its value as a Conferences list.
 */
package com.evrizo.engine;

public class ConferencesAsyncResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConferencesAsyncResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConferencesAsyncResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ConferencesAsyncResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getResultCode() {
    return enginesdkJNI.ConferencesAsyncResult_getResultCode(swigCPtr, this);
  }

  /**
   * Each call builds a new Conferences wrapper with ownership true, so every returned list frees
   * its own native memory when deleted or finalized.
   */
  public Conferences getValue() {
    return new Conferences(enginesdkJNI.ConferencesAsyncResult_getValue(swigCPtr, this), true);
  }

}
