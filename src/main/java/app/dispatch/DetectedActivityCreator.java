package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      int activityType = 0;
      int confidence = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            default:
               SafeParcelReader.u(parcel, header);
               break;
            case '\u0002':
               confidence = SafeParcelReader.r(parcel, header);
               break;
            case '\u0001':
               activityType = SafeParcelReader.r(parcel, header);
               break;
         }
      }
      SafeParcelReader.k(parcel, end);
      final DetectedActivity detectedActivity = new DetectedActivity();
      detectedActivity.c = activityType;
      detectedActivity.e = confidence;
      return detectedActivity;
   }

   @Override
   public final Object[] newArray(int n) {
      return new DetectedActivity[n];
   }
}
