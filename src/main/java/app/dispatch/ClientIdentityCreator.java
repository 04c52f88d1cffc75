package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzay;

public final class ClientIdentityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      String tag = "";
      String primary = tag;
      String secondary = primary;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0005':
               tag = SafeParcelReader.g(parcel, header);
               break;
            case '\u0001':
               primary = SafeParcelReader.g(parcel, header);
               break;
            case '\u0002':
               secondary = SafeParcelReader.g(parcel, header);
               break;
            default:
               SafeParcelReader.u(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      return new zzay(tag, primary, secondary);
   }

   @Override
   public final Object[] newArray(int i) {
      return new zzay[i];
   }
}
