/*
 * Holds engine settings in a native object and reads or writes each one through a single native
 * call on swigCPtr. No value is cached in Java, so a getter returns whatever the native object
 * holds at that moment. The settings are the certificate store path and whether certificates are
 * validated, the incoming calls limit, user agent header, vendor and application names, push
 * notification type and URI, the SIP instance id and the device activation info.
 * hasDeviceActivationInfo reports whether activation info is present, apart from reading it
 * through getDeviceActivationInfo.
 */
package com.evrizo.engine;

public class Configuration {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Configuration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Configuration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this wrapper owns it, then zeroes the pointer so repeat
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Configuration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getCertificateStorePath() {
    return enginesdkJNI.Configuration_getCertificateStorePath(swigCPtr, this);
  }

  public boolean getValidateCertificates() {
    return enginesdkJNI.Configuration_getValidateCertificates(swigCPtr, this);
  }

  public int getIncomingCallsLimit() {
    return enginesdkJNI.Configuration_getIncomingCallsLimit(swigCPtr, this);
  }

  public String getUserAgentHeader() {
    return enginesdkJNI.Configuration_getUserAgentHeader(swigCPtr, this);
  }

  public String getVendorName() {
    return enginesdkJNI.Configuration_getVendorName(swigCPtr, this);
  }

  public String getApplicationName() {
    return enginesdkJNI.Configuration_getApplicationName(swigCPtr, this);
  }

  public String getPushNotificationUri() {
    return enginesdkJNI.Configuration_getPushNotificationUri(swigCPtr, this);
  }

  public String getPushNotificationType() {
    return enginesdkJNI.Configuration_getPushNotificationType(swigCPtr, this);
  }

  /**
   * Read-only from Java: this class has no matching setter for the SIP instance id.
   */
  public String getSipInstanceId() {
    return enginesdkJNI.Configuration_getSipInstanceId(swigCPtr, this);
  }

  public boolean hasDeviceActivationInfo() {
    return enginesdkJNI.Configuration_hasDeviceActivationInfo(swigCPtr, this);
  }

  /**
   * Each call builds a new Java wrapper with ownership true, so each returned DeviceActivationInfo
   * frees its own native memory when deleted or finalized.
   */
  public DeviceActivationInfo getDeviceActivationInfo() {
    return new DeviceActivationInfo(enginesdkJNI.Configuration_getDeviceActivationInfo(swigCPtr, this), true);
  }

  public void setCertificateStorePath(String certificateStorePath) {
    enginesdkJNI.Configuration_setCertificateStorePath(swigCPtr, this, certificateStorePath);
  }

  public void setValidateCertificates(boolean validateCertificates) {
    enginesdkJNI.Configuration_setValidateCertificates(swigCPtr, this, validateCertificates);
  }

  public void setIncomingCallsLimit(int incomingCallsLimit) {
    enginesdkJNI.Configuration_setIncomingCallsLimit(swigCPtr, this, incomingCallsLimit);
  }

  public void setUserAgentHeader(String userAgentHeader) {
    enginesdkJNI.Configuration_setUserAgentHeader(swigCPtr, this, userAgentHeader);
  }

  public void setVendorName(String vendorName) {
    enginesdkJNI.Configuration_setVendorName(swigCPtr, this, vendorName);
  }

  public void setApplicationName(String applicationName) {
    enginesdkJNI.Configuration_setApplicationName(swigCPtr, this, applicationName);
  }

  public void setPushNotificationType(String type) {
    enginesdkJNI.Configuration_setPushNotificationType(swigCPtr, this, type);
  }

  public void setPushNotificationUri(String uri) {
    enginesdkJNI.Configuration_setPushNotificationUri(swigCPtr, this, uri);
  }

  /**
   * Passes both the wrapper's pointer and the Java object itself to the native setter.
   */
  public void setDeviceActivationInfo(DeviceActivationInfo deviceActivationInfo) {
    enginesdkJNI.Configuration_setDeviceActivationInfo(swigCPtr, this, DeviceActivationInfo.getCPtr(deviceActivationInfo), deviceActivationInfo);
  }

}
