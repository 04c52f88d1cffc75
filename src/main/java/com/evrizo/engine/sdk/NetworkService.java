package com.evrizo.engine.sdk;

/**
 * Network settings of the engine.
 */
public interface NetworkService {

    void setNetworkPolicy(NetworkPolicy networkPolicy);

    /**
     * Which networks VoIP may use. Ids 0 to 3 follow the engine's NetworkPolicy values.
     */
    enum NetworkPolicy {
        None(0),
        MobileOnly(1),
        WifiOnly(2),
        WifiAndMobile(3);

        private final int id;

        NetworkPolicy(int id) { this.id = id; }

        public int getValue() { return id; }

        /**
         * Indexes by declaration order, which equals the id; other values throw
         * ArrayIndexOutOfBoundsException.
         */
        public static NetworkPolicy fromInt(int value) {
            return NetworkPolicy.values()[value];
        }
    }
}
