package com.evrizo.mobile.android;

/**
* Receives updates for the user config.
*/
public interface UserConfigListener {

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

    /**
    * The config is about to be fetched again; drop what was loaded.
    */
    void onClearAll();

}
