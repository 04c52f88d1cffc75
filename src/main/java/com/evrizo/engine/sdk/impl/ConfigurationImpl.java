/*
 * Adapts the SDK configuration interface onto a native engine configuration object, passing most
 * getters and setters straight through. Two values are reshaped on the way. Device activation info
 * is copied field by field between the SDK and native types in each direction. The push
 * notification URI is stored with an "fcm:" and package prefix but read back as the bare token.
 */
package com.evrizo.engine.sdk.impl;

import android.text.TextUtils;

import com.evrizo.engine.sdk.Configuration;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;

public class ConfigurationImpl implements Configuration {

    /**
     * All state lives in this object; the wrapper keeps none of its own, so reads always reflect
     * the latest writes made through it.
     */
    private com.evrizo.engine.Configuration conf;

    public ConfigurationImpl(com.evrizo.engine.Configuration conf) {
        this.conf = conf;
    }

    @Override
    public String getApplicationName() {
        return conf.getApplicationName();
    }

    @Override
    public String getCertificateStorePath() {
        return conf.getCertificateStorePath();
    }

    @Override
    public DeviceActivationInfo getDeviceActivationInfo() {
        // Returns null both when the engine reports no activation info and when it reports some
        // but hands back null. Otherwise it returns a new SDK object with user id, domain, ticket
        // and base URL copied across.
        if (conf.hasDeviceActivationInfo()) {
            com.evrizo.engine.DeviceActivationInfo info = conf.getDeviceActivationInfo();
            if (info != null) {
                return new DeviceActivationInfo(info.getUserId(), info.getDomain(), info.getTicket(), info.getBaseUrl());
            }
        }
        return null;
    }

    @Override
    public int getIncomingCallsLimit() {
        return conf.getIncomingCallsLimit();
    }

    @Override
    public String getPushNotificationType() {
        return conf.getPushNotificationType();
    }

    @Override
    public String getPushNotificationUri() {
        // the stored value has the form "fcm:<PACKAGE_NAME>/<TOKEN>"; strip everything up to the first '/'
        String pushNotificationUri = conf.getPushNotificationUri();
        if (!TextUtils.isEmpty(pushNotificationUri)) {
            // Keeps the text after the first '/': "fcm:pkg.name/abc123" gives "abc123". With no
            // '/' at all, indexOf returns -1 and the whole string comes back. An empty or null
            // stored value gives null instead.
            return pushNotificationUri.substring(pushNotificationUri.indexOf("/") + 1);
        }
        return null;
    }

    @Override
    public String getSipInstanceId() {
        return conf.getSipInstanceId();
    }

    @Override
    public String getUserAgentHeader() {
        return conf.getUserAgentHeader();
    }

    @Override
    public boolean getValidateCertificates() {
        return conf.getValidateCertificates();
    }

    @Override
    public String getVendorName() {
        return conf.getVendorName();
    }

    @Override
    public boolean hasDeviceActivationInfo() {
        return conf.hasDeviceActivationInfo();
    }

    @Override
    public void setApplicationName(String applicationName) {
        conf.setApplicationName(applicationName);
    }

    @Override
    public void setCertificateStorePath(String certificateStorePath) {
        conf.setCertificateStorePath(certificateStorePath);
    }

    @Override
    public void setDeviceActivationInfo(DeviceActivationInfo value) {
        // Builds a fresh native object rather than passing the SDK one through. value must be
        // non-null, since its getters are called directly.
        com.evrizo.engine.DeviceActivationInfo activationInfo = new com.evrizo.engine.DeviceActivationInfo();
        activationInfo.setUserId(value.getUserId());
        activationInfo.setDomain(value.getDomain());
        activationInfo.setTicket(value.getTicket());
        activationInfo.setBaseUrl(value.getBaseUrl());
        conf.setDeviceActivationInfo(activationInfo);
    }

    @Override
    public void setIncomingCallsLimit(int incomingCallsLimit) {
        conf.setIncomingCallsLimit(incomingCallsLimit);
    }

    @Override
    public void setPushNotificationType(String value) {
        conf.setPushNotificationType(value);
    }

    @Override
    public void setPushNotificationUri(String packageName, String pushToken) {
        // stored as "fcm:<PACKAGE_NAME>/<TOKEN>"
        conf.setPushNotificationUri("fcm:" + packageName + "/" + pushToken);
    }

    @Override
    public void setUserAgentHeader(String userAgentHeader) {
        conf.setUserAgentHeader(userAgentHeader);
    }

    @Override
    public void setValidateCertificates(boolean validateCertificates) {
        conf.setValidateCertificates(validateCertificates);
    }

    @Override
    public void setVendorName(String value) {
        conf.setVendorName(value);
    }

}
