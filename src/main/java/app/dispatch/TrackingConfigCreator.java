package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzo;

public final class TrackingConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      boolean enabled = true;
      long interval = 50L;
      float f = 0.0f;
      long expiration = Long.MAX_VALUE;
      int integer = Integer.MAX_VALUE;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            default:
               SafeParcelReader.u(parcel, header);
               break;
            case '\u0005':
               integer = SafeParcelReader.r(parcel, header);
               break;
            case '\u0004':
               expiration = SafeParcelReader.s(parcel, header);
               break;
            case '\u0003':
               f = SafeParcelReader.o(parcel, header);
               break;
            case '\u0002':
               interval = SafeParcelReader.s(parcel, header);
               break;
            case '\u0001':
               enabled = SafeParcelReader.l(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      return new zzo(enabled, interval, f, expiration, integer);
   }

   @Override
   public final Object[] newArray(int length) {
      return new zzo[length];
   }
}
