package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbg;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      ArrayList geofences = null;
      int initialTrigger = 0;
      String tag = "";
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            default:
               SafeParcelReader.u(parcel, header);
               break;
            case '\u0003':
               tag = SafeParcelReader.g(parcel, header);
               break;
            case '\u0002':
               initialTrigger = SafeParcelReader.r(parcel, header);
               break;
            case '\u0001':
               geofences = SafeParcelReader.j(parcel, header, zzbg.CREATOR);
               break;
         }
      }

      SafeParcelReader.k(parcel, end);
      return new GeofencingRequest(initialTrigger, tag, geofences);
   }

   @Override
   public final Object[] newArray(int length) {
      return new GeofencingRequest[length];
   }
}
