/*
 * Declares the engine settings an implementation must expose: certificate store path and
 * validation, push notification type and URI, application and vendor names, the user agent header,
 * a read-only SIP instance id, an incoming calls limit, and device activation info with a presence
 * check.
 */
package com.evrizo.engine.sdk;

import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;

public interface Configuration {
    String getCertificateStorePath();
    void setCertificateStorePath(String path);

    boolean getValidateCertificates();
    void setValidateCertificates(boolean setting);

    String getPushNotificationType();
    void setPushNotificationType(String type);

    String getPushNotificationUri();
    void setPushNotificationUri(String uri, String type);

    String getApplicationName();
    void setApplicationName(String applicationName);

    String getVendorName();
    void setVendorName(String vendorName);

    String getUserAgentHeader();
    void setUserAgentHeader(String userAgentHeader);

    String getSipInstanceId();

    int getIncomingCallsLimit();
    void setIncomingCallsLimit(int val);

    DeviceActivationInfo getDeviceActivationInfo();

    void setDeviceActivationInfo(DeviceActivationInfo deviceActivationInfo);

    boolean hasDeviceActivationInfo();
}
