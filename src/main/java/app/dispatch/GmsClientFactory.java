/*
 * Factory that builds the location client. It passes context, looper and config straight through
 * and casts both connection callbacks to ConnectionListener, so each one must implement that
 * interface or a ClassCastException is thrown.
 */
package app.dispatch;

import android.content.Context;
import android.os.Looper;

import gmsapi.ConnectionListener;
import gmsclient.ClientConfig;
import gmslocation.LocationClient;

public final class GmsClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
   @Override
   public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, ClientConfig config, Object options,
         com.google.android.gms.common.api.d_2.a_2 connectionCallbacks,
         com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
      return new LocationClient(context, looper, (ConnectionListener)connectionCallbacks,
            (ConnectionListener)connectionFailedListener, config);
   }
}
