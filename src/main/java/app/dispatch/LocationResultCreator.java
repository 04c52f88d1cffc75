package app.dispatch;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      List locations = LocationResult.e;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if ((char)header != '\u0001') {
            SafeParcelReader.u(parcel, header);
         } else {
            locations = SafeParcelReader.j(parcel, header, Location.CREATOR);
         }
      }
      SafeParcelReader.k(parcel, end);
      final LocationResult locationResult = new LocationResult(locations);
      return locationResult;
   }

   @Override
   public final Object[] newArray(int length) {
      return new LocationResult[length];
   }
}
