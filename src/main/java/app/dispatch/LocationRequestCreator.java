package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      int priority = 102;
      long interval = 3600000L;
      long fastestInterval = 600000L;
      boolean explicitFastestInterval = false;
      long expireAt = 9223372036854775807L;
      int numUpdates = Integer.MAX_VALUE;
      float smallestDisplacement = 0.0f;
      long maxWaitTime = 0L;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               priority = SafeParcelReader.r(parcel, header);
               break;
            case '\u0002':
               interval = SafeParcelReader.s(parcel, header);
               break;
            case '\u0003':
               fastestInterval = SafeParcelReader.s(parcel, header);
               break;
            case '\u0004':
               explicitFastestInterval = SafeParcelReader.l(parcel, header);
               break;
            case '\u0005':
               expireAt = SafeParcelReader.s(parcel, header);
               break;
            case '\u0006':
               numUpdates = SafeParcelReader.r(parcel, header);
               break;
            case '\u0007':
               smallestDisplacement = SafeParcelReader.o(parcel, header);
               break;
            case '\b':
               maxWaitTime = SafeParcelReader.s(parcel, header);
               break;
            default:
               SafeParcelReader.u(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      LocationRequest locationRequest = new LocationRequest(0);
      locationRequest.c = priority;
      locationRequest.e = interval;
      locationRequest.k = fastestInterval;
      locationRequest.n = explicitFastestInterval;
      locationRequest.q = expireAt;
      locationRequest.r = numUpdates;
      locationRequest.s = smallestDisplacement;
      locationRequest.t = maxWaitTime;
      return locationRequest;
   }

   @Override
   public final Object[] newArray(int n) {
      return new LocationRequest[n];
   }
}
