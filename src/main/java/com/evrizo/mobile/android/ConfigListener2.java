package com.evrizo.mobile.android;

/**
* Receives updates for the user config.
*/
public interface ConfigListener2 {

    /**
    * A particular config value changed.
    */
    void onConfigChange(UserConfigManager.ConfigChange changeType2);

    /**
    * The user config is now ready.
    */
    void onReady();

    /**
    * Invoked if an error occurred during update.
    *
    * @param errCode Integer code to differentiate errors.
    */
    void onError(int errCode);

}
