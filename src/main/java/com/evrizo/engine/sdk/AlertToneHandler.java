package com.evrizo.engine.sdk;

/**
 * Settings of the alert tones and the vibration played for call events. A resource id of -1
 * means the platform's default tone.
 */
public interface AlertToneHandler {

    boolean isDefaultAlertTonesEnabled();

    void setDefaultAlertTonesEnabled(boolean defaultAlertTones);

    boolean isVibrationForInboundCallsEnabled();

    void setVibrationForInboundCallsEnabled(boolean isEnabled);

    void muteInboudCallAlertTone();

    void setEnable(boolean enable);

    void setInboundCallAlertToneResourceId(int resourceId);

    void setOutboundCallAlertToneResourceId(int resourceId);

    void setOutboundBusyCallAlertToneResourceId(int resourceId);

    void setFailedCallAlertToneResourceId(int resourceId);

    void setEndedCallAlertToneResourceId(int resourceId);
}
