/*
 * Receives listener transactions. Code 1 unparcels a Location and then locks on this object cast
 * to LocationListenerImpl, so every subclass must be that type. Any other code returns false.
 */
package app.dispatch;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import gmslocation.BaseBinderStub;
import gmslocation.LocationListenerImpl;
import gmslocation.ParcelHelper;

public abstract class LocationListenerStub extends BaseBinderStub implements LocationListener {
   public static final int VERSION = 0;

   protected LocationListenerStub() {
      // Unlike LocationCallbackStub, this passes null as the tag to the base class.
      super(null);
   }

   @Override
   public final boolean onTransact(Parcel parcel, int code) throws RemoteException {
      switch (code) {
         case 1:
            final Location location = ParcelHelper.readTyped(parcel, Location.CREATOR);
            // Delivery is not supported: taking the listener's lock always ends in a NullPointerException.
            synchronized ((LocationListenerImpl)this) {
               throw null;
            }
         default:
            return false;
      }
   }
}
