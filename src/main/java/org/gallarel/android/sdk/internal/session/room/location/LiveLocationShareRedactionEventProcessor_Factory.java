/*
 * Builds LiveLocationShareRedactionEventProcessor objects, which need no dependencies. create()
 * returns one shared factory held in InstanceHolder, while get() still builds a new processor on
 * each call.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

public final class LiveLocationShareRedactionEventProcessor_Factory
        implements Factory<LiveLocationShareRedactionEventProcessor> {
    @Override
    public LiveLocationShareRedactionEventProcessor get() {
        return newInstance();
    }

    public static LiveLocationShareRedactionEventProcessor_Factory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * The nested holder class is initialized on its first use, so INSTANCE is created the first
     * time getInstance runs and is the same object afterwards.
     */
    public static final class InstanceHolder {
        private static final LiveLocationShareRedactionEventProcessor_Factory INSTANCE = new LiveLocationShareRedactionEventProcessor_Factory();

        private InstanceHolder() {}

        public static LiveLocationShareRedactionEventProcessor_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static LiveLocationShareRedactionEventProcessor newInstance() {
        return new LiveLocationShareRedactionEventProcessor();
    }
}
