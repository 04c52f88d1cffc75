/*
 * Lets a named value with an enabled flag travel inside a Parcel. Each string is written as an int
 * presence marker, 1 or 0, followed by the string only when present; enabled is written as 1 or 0.
 * createFromParcel reads the fields back in the same order.
 */
package com.evrizo.mobile.android;

import android.os.Parcel;
import android.os.Parcelable;

public class UserActivity implements Parcelable
{

    public static final Creator<UserActivity> CREATOR = new Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel in) {
            UserActivity f = new UserActivity();

            // Reads the marker before the string, so a null name or value survives the round trip
            // without a placeholder.
            if (in.readInt() == 1){
                f.name = in.readString();
            }else{
                f.name = null;
            }
            if (in.readInt() == 1){
                f.value = in.readString();
            }else{
                f.value = null;
            }
            f.enabled = in.readInt() == 1;

            return f;
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };

    public UserActivity() {

    }

    public UserActivity(String name, String value, boolean enabled)
    {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }

    public UserActivity(int i) {

    }

    public String name;
    public String value;
    /**
     * Not written to the parcel, so it is null after unparceling.
     */
    public String note;
    public boolean enabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order must match createFromParcel: name, value, enabled.
        String value=this.value;
        String name=this.name;
        dest.writeInt(name == null ? 0 : 1);
        if (name != null){
            dest.writeString(name);
        }
        dest.writeInt(value == null ? 0 : 1);
        if (value != null){
            dest.writeString(value);
        }
        dest.writeInt(this.enabled ? 1 : 0);
    }
}
