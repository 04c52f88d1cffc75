/*
 * Binder proxy typing a remote IBinder as an ActivityRecognitionCallback; BaseBinderProxy holds
 * the binder and descriptor.
 */
package app.dispatch;

import android.os.IBinder;

import gmslocation.BaseBinderProxy;

public final class ActivityRecognitionCallbackProxy extends BaseBinderProxy implements ActivityRecognitionCallback {
   public ActivityRecognitionCallbackProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
