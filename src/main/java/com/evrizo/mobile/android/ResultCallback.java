/*
 * Two-outcome callback reporting success or failure, with no result payload.
 */
package com.evrizo.mobile.android;

public interface ResultCallback {
	void onSuccess();
	void onFailure();
}
