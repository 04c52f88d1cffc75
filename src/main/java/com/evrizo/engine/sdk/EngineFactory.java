package com.evrizo.engine.sdk;

import android.content.Context;

import com.evrizo.engine.sdk.impl.EngineImpl;

/**
 * Hands out the single engine instance.
 */
public final class EngineFactory {

    /**
     * True once getInstance has created the engine.
     */
    public static boolean hasInstance(Context context) {
        return EngineImpl.getInstance(context, false) != null;
    }

    /**
     * Creates the engine on first use.
     */
    public static Engine getInstance(Context context) {
        return EngineImpl.getInstance(context, true);
    }
}
