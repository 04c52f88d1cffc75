/*
 * Starts three native device activation operations: requesting an activation code, with progress
 * reported to an AsyncTransactionListener, and activating either with a code or with a ticket plus
 * password, with results reported to a DeviceActivationAsyncResultListener.
 * Engine.getDeviceActivationService builds this wrapper with ownership false, so for that instance
 * delete() only drops the handle. Each operation wraps the handle it gets back without taking
 * ownership, or returns null when that handle is 0.
 */
package com.evrizo.engine;

/**
 * 
 * Offers functionality related to device activation:
 *         <p> - request activation code
 *         <p> - activate the device with an activation code or a password.
 */
public class DeviceActivationService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DeviceActivationService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DeviceActivationService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_DeviceActivationService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AsyncTransaction requestActivationCode(String baseUrl, String domain, String userId, DeviceType deviceType, AsyncTransactionListener listener) {
    // deviceType is sent as its swigValue int, so a null deviceType throws NullPointerException
    // before any native call; the listener is passed both as a handle and as an object.
    long cPtr = enginesdkJNI.DeviceActivationService_requestActivationCode(swigCPtr, this, baseUrl, domain, userId, deviceType.swigValue(), AsyncTransactionListener.getCPtr(listener), listener);
    // The transaction is wrapped with ownership false, so deleting or finalizing it never releases
    // the native transaction.
    return (cPtr == 0) ? null : new AsyncTransaction(cPtr, false);
  }

  public DeviceActivationAsyncResult activateDeviceWithActivationCode(String baseUrl, String domain, String userId, DeviceType deviceType, String activationCode, DeviceActivationAsyncResultListener listener) {
    long cPtr = enginesdkJNI.DeviceActivationService_activateDeviceWithActivationCode(swigCPtr, this, baseUrl, domain, userId, deviceType.swigValue(), activationCode, DeviceActivationAsyncResultListener.getCPtr(listener), listener);
    // Same rule as above: a 0 handle gives null, and otherwise the result is a non-owning
    // DeviceActivationAsyncResult.
    return (cPtr == 0) ? null : new DeviceActivationAsyncResult(cPtr, false);
  }

  public DeviceActivationAsyncResult activateDeviceWithPassword(String baseUrl, String domain, String userId, DeviceType deviceType, String ticket, String password, DeviceActivationAsyncResultListener listener) {
    // Unlike the code-based path, this one sends a ticket and a password in place of an activation
    // code.
    long cPtr = enginesdkJNI.DeviceActivationService_activateDeviceWithPassword(swigCPtr, this, baseUrl, domain, userId, deviceType.swigValue(), ticket, password, DeviceActivationAsyncResultListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new DeviceActivationAsyncResult(cPtr, false);
  }

}
