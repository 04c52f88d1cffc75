package cmmb;

import com.evrizo.mobile.android.MobileConfig;

/**
 * The CMMB (chat) server address of the configured user.
 */
public final class CmmbConfig {
    private CmmbConfig() {
    }

    public static String getUrl() {
        String url = MobileConfig.getInstance().getString(MobileConfig.Keys.CmmbServerUrl, "");
        return url == null ? "" : url;
    }
}
