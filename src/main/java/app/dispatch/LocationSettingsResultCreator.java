package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      Status status = null;
      LocationSettingsStates states = null;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0002':
               states = SafeParcelReader.f(parcel, header, LocationSettingsStates.CREATOR);
               break;
            case '\u0001':
               status = SafeParcelReader.f(parcel, header, Status.CREATOR);
               break;
            default:
               SafeParcelReader.u(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      final LocationSettingsResult locationSettingsResult = new LocationSettingsResult(status, states);
      return locationSettingsResult;
   }

   @Override
   public final Object[] newArray(int length) {
      return new LocationSettingsResult[length];
   }
}
