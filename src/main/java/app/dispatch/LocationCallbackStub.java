/*
 * Turns incoming location-callback transactions into queued notifications. Code 1 reads a
 * LocationResult and code 2 a LocationAvailability from the parcel. Each is wrapped in its
 * notifier and posted as a DispatchRunnable to the executor of the callback holder. Handled codes
 * return true and any other code returns false.
 */
package app.dispatch;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import gmsapi.CallbackHolder;
import gmslocation.AvailabilityNotifier;
import gmslocation.BaseBinderStub;
import gmslocation.LocationCallbackImpl;
import gmslocation.ParcelHelper;
import gmslocation.ResultNotifier;
import tasks.DispatchRunnable;

public abstract class LocationCallbackStub extends BaseBinderStub implements LocationCallback {
   public static final int VERSION = 0;

   public LocationCallbackStub(String tag) {
      super(tag);
   }

   @Override
   public final boolean onTransact(Parcel parcel, int code) throws RemoteException {
      switch (code) {
         case 2:
            final LocationAvailability locationAvailability = ParcelHelper.readTyped(parcel, LocationAvailability.CREATOR);
            // The cast means this stub must be a LocationCallbackImpl; any other subclass fails
            // here before anything is queued.
            LocationCallbackImpl availabilityCallback = (LocationCallbackImpl)this;
            AvailabilityNotifier availabilityNotifier = new AvailabilityNotifier(locationAvailability);
            CallbackHolder availabilityHolder = availabilityCallback.callbackHolder;
            // Only the runnable is queued, so onTransact returns true before the notifier runs on
            // the executor.
            availabilityHolder.executor.execute(new DispatchRunnable(availabilityHolder, 6, availabilityNotifier, false));
            return true;
         case 1:
            final LocationResult locationResult = ParcelHelper.readTyped(parcel, LocationResult.CREATOR);
            LocationCallbackImpl resultCallback = (LocationCallbackImpl)this;
            ResultNotifier resultNotifier = new ResultNotifier(locationResult);
            CallbackHolder resultHolder = resultCallback.callbackHolder;
            resultHolder.executor.execute(new DispatchRunnable(resultHolder, 6, resultNotifier, false));
            return true;
         default:
            return false;
      }
   }
}
