/*
 * Models one presence shortcut that Gson reads and writes as JSON and that Android components pass
 * around as a Parcelable. Typed getters and setters translate to simpler stored forms:
 * availability becomes a boolean, the duration type becomes its text, and the diversion mode
 * becomes a flag plus the phone number. writeToParcel and the Parcel constructor handle ten values
 * in one fixed order, and diversionMode and viewType are not among them.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.UUID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortcutDTO implements Parcelable
{
    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("activityId")
    String activityId;

    @Expose
    @SerializedName("available")
    boolean available;

    @Expose
    @SerializedName("durationType")
    String durationType;

    @Expose
    @SerializedName("durationMinutes")
    long durationMinutes;

    @Expose
    @SerializedName("order")
    int order;

    @Expose
    @SerializedName("imageId")
    String imageId;

    @Expose
    @SerializedName("diversionPhoneNumber")
    String diversionPhoneNumber;

    @Expose
    @SerializedName("applyDiversionNumber")
    boolean applyDiversionNumber;

    /**
     * Has no Gson annotations and is set only by setDiversionMode; getDiversionMode does not read
     * it but derives the mode from applyDiversionNumber and diversionPhoneNumber.
     */
    ShortcutActivityDiversionMode diversionMode;

    /**
     * Starts as Shortcut for every instance, including ones rebuilt from a parcel, since it is not
     * written there.
     */
    private PresenceListViewType viewType = PresenceListViewType.Shortcut;

    public ShortcutDTO()
    {
        // New shortcuts get a random UUID string as id; the Parcel constructor reads its id from
        // the parcel instead.
        id = UUID.randomUUID().toString();
    }

    public String getId() {

        return id;
    }

    public void setName(final String _val) {
        name = _val;
    }

    public void setAvailability(final ShortcutAvailability _val) {
        // Any value other than Available, including null, stores false and reads back as
        // DoNotDisturb.
        available = _val == ShortcutAvailability.Available;
    }

    public ShortcutAvailability getAvailability() {
        return available ? ShortcutAvailability.Available : ShortcutAvailability.DoNotDisturb;
    }

    public void setDiversionMode(final ShortcutActivityDiversionMode _val) {
        diversionMode = _val;
        // Switching on a null mode throws NullPointerException. SetDiversion and ClearDiversion
        // both set the flag to true, and which of them getDiversionMode reports depends only on
        // diversionPhoneNumber.
        switch (_val)
        {
            case DoNotChangeDiversion:
                applyDiversionNumber = false;
                break;
            case SetDiversion:
                applyDiversionNumber = true;
                break;
            case ClearDiversion:
                applyDiversionNumber = true;
                break;
        }
    }

    public ShortcutActivityDiversionMode getDiversionMode() {
        // Example: flag true with an empty number gives ClearDiversion, flag true with a non-empty
        // number gives SetDiversion, and flag false gives DoNotChangeDiversion whatever the
        // number.
        ShortcutActivityDiversionMode result = ShortcutActivityDiversionMode.DoNotChangeDiversion;

        if (applyDiversionNumber) {
            if (TextUtils.isEmpty(diversionPhoneNumber)) {
                result = ShortcutActivityDiversionMode.ClearDiversion;
            } else {
                result = ShortcutActivityDiversionMode.SetDiversion;
            }
        }

        return result;
    }

    public void setDiversionPhoneNumber(final String _val) {
        diversionPhoneNumber = _val;
    }

    public String getDiversionPhoneNumber() {
        return diversionPhoneNumber;
    }

    public void setActivityId(final String _val) {
        activityId = _val;
    }

    public String getActivityId()
    {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public void setDurationType(final DurationType _val) {
        // Stores the wire text, so Minutes becomes "MINUTES"; a null argument throws
        // NullPointerException.
        durationType = _val.toString();
    }

    public DurationType getDurationType() {
        // Compares the stored text against each constant's text, so "MINUTES" gives Minutes, while
        // null or any unknown text leaves the NoEndTime default.
        DurationType result = DurationType.NoEndTime;
        if (DurationType.Minutes.toString().equals(durationType)) {
            result = DurationType.Minutes;
        } else if (DurationType.UntilNextWorkingDay.toString().equals(durationType)) {
            result = DurationType.UntilNextWorkingDay;
        } else if (DurationType.NoEndTime.toString().equals(durationType)) {
            result = DurationType.NoEndTime;
        }
        return result;
    }

    public long getDurationMinutes() { return durationMinutes; }

    public void setDurationMinutes(long _val)
    {
        durationMinutes = _val;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(final String _val) { imageId = _val; }

    public PresenceListViewType getViewType() { return viewType; }
    public void setViewType(final PresenceListViewType _val) {viewType = _val;}

    @Override
    public String toString() {
        // Builds the text by hand; availability shows the raw boolean rather than the enum.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShortcutImpl{")
                .append("id='").append(id).append("'")
                .append(", name='").append(name).append("'")
                .append(", activityId=").append(activityId)
                .append(", duration=").append(durationType)
                .append(", order='").append(order).append("'")
                .append(", imageId='").append(imageId).append("'")
                .append(", durationMinutes='").append(durationMinutes).append("'")
                .append(", availability=").append(available)
                .append(", activityDiversionMode=")
                .append(", diversionNumber=").append(diversionPhoneNumber)
                .append("}");

        return stringBuilder.toString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The reading constructor must take these values in exactly this order and with the same
        // types, so any change here needs the matching change there.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(activityId);
        // Booleans go through a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(durationType);
        dest.writeLong(durationMinutes);
        dest.writeInt(order);
        dest.writeString(imageId);
        dest.writeString(diversionPhoneNumber);
        dest.writeByte((byte) (applyDiversionNumber ? 1 : 0));
    }

    public ShortcutDTO(Parcel in)
    {
        // Reads the same ten values in the order writeToParcel wrote them; diversionMode stays
        // null and viewType keeps its Shortcut default.
        id = in.readString();
        name = in.readString();
        activityId = in.readString();
        available = in.readByte() != 0;
        durationType = in.readString();
        durationMinutes = in.readLong();
        order = in.readInt();
        imageId = in.readString();
        diversionPhoneNumber = in.readString();
        applyDiversionNumber = in.readByte() != 0;
    }

    public static final Creator<ShortcutDTO> CREATOR = new Creator<ShortcutDTO>()
    {
        @Override
        public ShortcutDTO createFromParcel(Parcel source)
        {
            return new ShortcutDTO(source);
        }

        @Override
        public ShortcutDTO[] newArray(int size)
        {
            return new ShortcutDTO[size];
        }
    };
}
