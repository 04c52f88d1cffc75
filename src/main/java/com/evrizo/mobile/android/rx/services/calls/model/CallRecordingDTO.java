/*
 * Model of one call recording that Gson fills from JSON and that passes between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, with each boolean stored as a single byte. equals compares the string fields with
 * TextUtils.equals, so two nulls match, and compares the allowed actions as a multiset.
 * markAsHeader overwrites the id with a fixed marker value. The nested enum maps action strings to
 * constants.
 */
package com.evrizo.mobile.android.rx.services.calls.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CallRecordingDTO implements Parcelable {

    /**
     * Stays null until Gson, the parcel or setAllowedActions fills it; equals treats null and an
     * empty list as different.
     */
    @SuppressWarnings("unused")
    @SerializedName("allowedActions")
    private List<String> allowedActions = null;

    @SuppressWarnings("unused")
    @SerializedName("callId")
    private String callId;

    @SuppressWarnings("unused")
    @SerializedName("calledNumber")
    private String calledNumber;

    @SuppressWarnings("unused")
    @SerializedName("contactId")
    private String contactId;

    @SuppressWarnings("unused")
    @SerializedName("deviceType")
    private String deviceType;

    @SuppressWarnings("unused")
    @SerializedName("displayName")
    private String displayName;

    /**
     * duration and recordDuration stay 0 when the JSON omits them, and equals ignores both.
     */
    @SuppressWarnings("unused")
    @SerializedName("duration")
    private int duration;

    @SuppressWarnings("unused")
    @SerializedName("id")
    private String id;

    @SuppressWarnings("unused")
    @SerializedName("isLocalDevice")
    private boolean isLocalDevice;

    @SuppressWarnings("unused")
    @SerializedName("isPaused")
    private boolean isPaused;

    @SuppressWarnings("unused")
    @SerializedName("isSaved")
    private boolean isSaved;

    @SuppressWarnings("unused")
    @SerializedName("number")
    private String number;

    @SuppressWarnings("unused")
    @SerializedName("recordDuration")
    private int recordDuration;

    @SuppressWarnings("unused")
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Android calls createFromParcel to rebuild an instance; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<CallRecordingDTO> CREATOR = new Creator<CallRecordingDTO>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CallRecordingDTO createFromParcel(Parcel in) {
            return new CallRecordingDTO(in);
        }

        public CallRecordingDTO[] newArray(int size) {
            return (new CallRecordingDTO[size]);
        }

    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one line in either
     * method shifts every later read. Strings use readValue because writeValue stores a type tag,
     * so a null written at one end comes back as null.
     */
    public CallRecordingDTO(Parcel in) {
        this.allowedActions = in.readArrayList(String.class.getClassLoader());
        this.callId = ((String) in.readValue((String.class.getClassLoader())));
        this.calledNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.contactId = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceType = ((String) in.readValue((String.class.getClassLoader())));
        this.displayName = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((int) in.readInt());
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        // Each boolean comes back from one byte, and any non-zero byte counts as true.
        this.isLocalDevice = in.readByte() != 0;
        this.isPaused = in.readByte() != 0;
        this.isSaved = in.readByte() != 0;
        this.number = ((String) in.readValue((String.class.getClassLoader())));
        this.recordDuration = ((int) in.readInt());
        this.mobileNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    public final List<String> getAllowedActions() {
        return allowedActions;
    }

    public final String getCallId() {
        return callId;
    }

    public final String getCalledNumber() {
        return calledNumber;
    }

    public final String getContactId() {
        return contactId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns false for null or any other type; id is compared first, then the other strings and
     * the flags, and the action lists last.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof CallRecordingDTO) {
            CallRecordingDTO that = (CallRecordingDTO) other;

            if (!TextUtils.equals(this.id, that.id)) return false;
            if (!TextUtils.equals(this.callId, that.callId)) return false;
            if (!TextUtils.equals(this.calledNumber, that.calledNumber)) return false;
            if (!TextUtils.equals(this.contactId, that.contactId)) return false;
            if (!TextUtils.equals(this.deviceType, that.deviceType)) return false;
            if (!TextUtils.equals(this.displayName, that.displayName)) return false;
            if (this.isLocalDevice != that.isLocalDevice) return false;
            if (this.isPaused != that.isPaused) return false;
            if (this.isSaved != that.isSaved) return false;
            if (!TextUtils.equals(this.number, that.number)) return false;
            if (!TextUtils.equals(this.mobileNumber, that.mobileNumber)) return false;

            // Allowed actions count as equal when both lists hold the same actions the same
            // number of times. For example, [SAVE, PAUSE] and [PAUSE, SAVE] are equal, so order is
            // ignored. [SAVE, SAVE] and [SAVE] are not, because SAVE occurs twice against
            // once.
            if (this.allowedActions != null && that.allowedActions != null) {
                //noinspection ConstantConditions
                List<String> actions = new ArrayList<>(that.allowedActions);
                // Each action removes one matching occurrence from the copy, so
                // that.allowedActions itself is never changed. For example, [SAVE] against [SAVE,
                // PAUSE] leaves [PAUSE] in the copy, and the lists are unequal.
                for (String action : this.allowedActions) {
                    if (!actions.remove(action)) return false;
                }
                // Leftover entries mean the other list held actions this one lacks.
                return actions.isEmpty();
            }

            // Reached only when at least one list is null: exactly one null gives false, and both
            // null fall through to true.
            if ((this.allowedActions == null && that.allowedActions != null) || (this.allowedActions != null && that.allowedActions == null))
                return false;

            return true;
        } else return false;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getDuration() {
        return duration;
    }

    public final String getId() {
        return id;
    }

    public final String getMobileNumber() {
        return mobileNumber;
    }

    public final String getNumber() {
        return number;
    }

    public final int getRecordDuration() {
        return recordDuration;
    }

    public final boolean isLocalDevice() {
        return isLocalDevice;
    }

    public final boolean isPaused() {
        return isPaused;
    }

    public final boolean isSaved() {
        return isSaved;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * and in equals.
     */
    public final void setAllowedActions(ArrayList actions) {
        this.allowedActions = actions;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Replaces the id with the literal "header", so equals no longer matches a copy that still has
     * the real id.
     */
    public final void markAsHeader() {
        this.id = "header";
    }

    public final void setLocalDevice(boolean localDevice) {
        isLocalDevice = localDevice;
    }

    public final void setPaused(boolean paused) {
        isPaused = paused;
    }

    public final void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public final void setRecordDuration(int duration) {
        recordDuration = duration;
    }

    /**
     * flags is ignored; the order here must mirror the Parcel constructor.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        // The list is written with writeList and read back with readArrayList.
        dest.writeList(allowedActions);
        dest.writeValue(callId);
        dest.writeValue(calledNumber);
        dest.writeValue(contactId);
        dest.writeValue(deviceType);
        dest.writeValue(displayName);
        dest.writeInt(duration);
        dest.writeValue(id);
        dest.writeByte((byte) (isLocalDevice ? 1 : 0));
        dest.writeByte((byte) (isPaused ? 1 : 0));
        dest.writeByte((byte) (isSaved ? 1 : 0));
        dest.writeValue(number);
        dest.writeInt(recordDuration);
        dest.writeValue(mobileNumber);
    }

    public CallRecordingDTO() {
    }

    /**
     * Each constant's text equals its name, so toString and name() give the same string.
     */
    public enum CallReordingActions {
        SAVE("SAVE"),
        DISCARD("DISCARD"),
        PAUSE("PAUSE"),
        RESUME("RESUME");

        private final String text;

        CallReordingActions(String value) {
            text = value;
        }

        /**
         * Matches the exact, case-sensitive constant name and returns null for unknown text; a
         * null argument makes valueOf throw NullPointerException, which this catch does not
         * handle.
         */
        public static CallReordingActions stringToEnum(String value) {
            try {
                return CallReordingActions.valueOf(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
