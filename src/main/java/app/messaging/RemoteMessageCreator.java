/*
 * Parcelable creator that rebuilds a RemoteMessage from a parcel, reading field headers until the
 * end position and keeping only the message bundle.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field 2 holds the message bundle; all other fields are skipped.
            if (((char) header) != 2) {
                SafeParcelReader.u(parcel, header);
            } else {
                bundle = SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        // When field 2 never appears, the RemoteMessage is built with a null bundle.
        return new RemoteMessage(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RemoteMessage[size];
    }
}
