package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzay;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      boolean alwaysShow = false;
      boolean needBle = false;
      zzay clientIdentity = null;
      ArrayList requests = null;
      while (parcel.dataPosition() < end) {
         final int header = parcel.readInt();
         switch ((char)header) {
            case '\u0005':
               clientIdentity = SafeParcelReader.f(parcel, header, zzay.CREATOR);
               break;
            case '\u0003':
               needBle = SafeParcelReader.l(parcel, header);
               break;
            case '\u0002':
               alwaysShow = SafeParcelReader.l(parcel, header);
               break;
            case '\u0001':
               requests = SafeParcelReader.j(parcel, header, LocationRequest.CREATOR);
               break;
            default:
               SafeParcelReader.u(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      final LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(requests, alwaysShow, needBle, clientIdentity);
      return locationSettingsRequest;
   }

   @Override
   public final Object[] newArray(int i) {
      return new LocationSettingsRequest[i];
   }
}
