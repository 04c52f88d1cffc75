/*
 * Wraps a native device activation result, giving its integer result code and its value as a
 * DeviceActivationInfo, while swigCMemOwn decides whether delete() frees the native object.
 */
package com.evrizo.engine;

public class DeviceActivationAsyncResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DeviceActivationAsyncResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DeviceActivationAsyncResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_DeviceActivationAsyncResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getResultCode() {
    return enginesdkJNI.DeviceActivationAsyncResult_getResultCode(swigCPtr, this);
  }

  /**
   * Each call builds a new DeviceActivationInfo wrapper with ownership true, so each returned
   * value frees its own native memory when deleted or finalized.
   */
  public DeviceActivationInfo getValue() {
    return new DeviceActivationInfo(enginesdkJNI.DeviceActivationAsyncResult_getValue(swigCPtr, this), true);
  }

}
