/*
 * Callbacks through which the engine reports sign-in progress, sign-in failure and sign-out, with
 * one enum for failure codes and one for sign-out reasons. Both enums carry codes 0 to 4 that line
 * up one to one.
 */
package com.evrizo.engine.sdk;

public interface EngineListener {

    enum SigningInFailureCode {

        Unknown(0),
        ConnectionFailed(1),
        AuthenticationFailed(2),
        UserDisabled(3),
        PasswordExpired(4);

        /**
         * The code is stored explicitly, so reordering the constants would not change the number
         * getValue returns.
         */
        private final int id;

        SigningInFailureCode(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }

    enum SigningOutReason {

        SignoutReasonUnknown(0),
        SignoutReasonConnectionFailed(1),
        SignoutReasonAuthenticationFailed(2),
        SignoutReasonUserDisabled(3),
        SignoutReasonPasswordExpired(4);

        private final int id;

        SigningOutReason(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }

    void onSigningIn();

    void onSigningInFailed(SigningInFailureCode code);

    void onSignedIn();

    void onSigningOut(SigningOutReason reason);

    void onSignedOut(SigningOutReason reason);
}
