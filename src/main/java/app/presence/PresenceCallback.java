/*
 * Callback with two argument-free outcomes, failure and success.
 */
package app.presence;

public interface PresenceCallback {
    void onFailure();

    void onSuccess();
}
