package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzbd;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      int overallStatus = 1000;
      long elapsedTime = 0L;
      zzbd[] statuses = null;
      int primaryStatus = 1;
      int secondaryStatus = 1;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            default:
               SafeParcelReader.u(parcel, header);
               break;
            case '\u0005':
               statuses = SafeParcelReader.i(parcel, header, zzbd.CREATOR);
               break;
            case '\u0004':
               overallStatus = SafeParcelReader.r(parcel, header);
               break;
            case '\u0003':
               elapsedTime = SafeParcelReader.s(parcel, header);
               break;
            case '\u0002':
               secondaryStatus = SafeParcelReader.r(parcel, header);
               break;
            case '\u0001':
               primaryStatus = SafeParcelReader.r(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      final LocationAvailability locationAvailability = new LocationAvailability();
      locationAvailability.n = overallStatus;
      locationAvailability.c = primaryStatus;
      locationAvailability.e = secondaryStatus;
      locationAvailability.k = elapsedTime;
      locationAvailability.q = statuses;
      return locationAvailability;
   }

   @Override
   public final Object[] newArray(int i) {
      return new LocationAvailability[i];
   }
}
