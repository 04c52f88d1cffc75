/*
 * Binder proxy presenting a remote IBinder as a LocationCallback; BaseBinderProxy holds the binder
 * and descriptor.
 */
package app.dispatch;

import android.os.IBinder;

import gmslocation.BaseBinderProxy;

public final class LocationCallbackProxy extends BaseBinderProxy implements LocationCallback {
   public LocationCallbackProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
