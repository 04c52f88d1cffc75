/*
 * Java view of a native record with four strings (base URL, domain, user id and ticket), which
 * Engine.login takes. Each getter and setter reads or writes the field on the native object
 * through swigCPtr, so no value is cached on the Java side. The no-arg constructor owns its native
 * object, and delete() or finalize() releases it once.
 */
package com.evrizo.engine;

/**
 * A structure used to provide information related to device activation. These data will be used to issue instruction to sign in the user
 */
public class DeviceActivationInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DeviceActivationInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DeviceActivationInfo obj) {
    // A null info yields 0, which is how Engine.login passes a missing record to the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper calls delete_DeviceActivationInfo; a non-owning one just forgets
      // the handle.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_DeviceActivationInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBaseUrl(String value) {
    enginesdkJNI.DeviceActivationInfo_baseUrl_set(swigCPtr, this, value);
  }

  public String getBaseUrl() {
    return enginesdkJNI.DeviceActivationInfo_baseUrl_get(swigCPtr, this);
  }

  public void setDomain(String value) {
    enginesdkJNI.DeviceActivationInfo_domain_set(swigCPtr, this, value);
  }

  public String getDomain() {
    return enginesdkJNI.DeviceActivationInfo_domain_get(swigCPtr, this);
  }

  public void setUserId(String value) {
    enginesdkJNI.DeviceActivationInfo_userId_set(swigCPtr, this, value);
  }

  public String getUserId() {
    return enginesdkJNI.DeviceActivationInfo_userId_get(swigCPtr, this);
  }

  public void setTicket(String value) {
    enginesdkJNI.DeviceActivationInfo_ticket_set(swigCPtr, this, value);
  }

  public String getTicket() {
    return enginesdkJNI.DeviceActivationInfo_ticket_get(swigCPtr, this);
  }

  public DeviceActivationInfo() {
    // Created with ownership true, so this wrapper is responsible for releasing the native record.
    this(enginesdkJNI.new_DeviceActivationInfo(), true);
  }

}
