/*
 * Models one distribution group with its flags, queue statistics, roles and agents, and moves it
 * between components as a Parcelable. writeToParcel and CREATOR share one field order: groupId,
 * name, type, domain, loggedIn, nightMode, statistics, roles, agents. Any change must be made to
 * both. Each nested DTO follows the same pattern, with an int constructor that its CREATOR uses
 * before reading the fields back.
 */
package com.evrizo.mobile.android.groups;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;

public class DistributionGroup implements Parcelable {
    public static final Creator<DistributionGroup> CREATOR = new Creator<DistributionGroup>() {
        public DistributionGroup createFromParcel(Parcel in) {
            DistributionGroup result = new DistributionGroup(0);
            result.statistics = new StatisticsDTO();
            result.groupId = in.readInt();
            result.name = in.readString();
            result.type = in.readString();
            result.domain = in.readString();
            result.loggedIn = in.readByte() != 0;
            result.nightMode = in.readByte() != 0;
            // Returns null when a null statistics object was written. A restored group can then
            // lack statistics, even though the no-argument constructor fills them.
            result.statistics = (StatisticsDTO) in.readParcelable(StatisticsDTO.class.getClassLoader());
            // A null roles or agents list written by writeTypedList comes back as null rather than
            // as an empty list.
            result.roles = in.createTypedArrayList(RoleDTO.CREATOR);
            result.agents = in.createTypedArrayList(AgentDTO.CREATOR);
            return result;
        }

        public DistributionGroup[] newArray(int size) {
            return new DistributionGroup[size];
        }
    };
    public String domain;
    public int groupId;
    public String name;
    public boolean nightMode;
    public ArrayList<AgentDTO> agents;
    public boolean loggedIn;
    public ArrayList<RoleDTO> roles;
    public StatisticsDTO statistics;
    public String type;

    /**
     * Starts with zeroed statistics, so a parsed group without a statistic object still has one to
     * read.
     */
    public DistributionGroup() {
        this.statistics = new StatisticsDTO();
    }

    // Leaves the statistics unset; used when restoring from a parcel.
    public DistributionGroup(int unused) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them; reordering one side alone
     * shifts every later value.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.domain);
        dest.writeByte((byte) (this.loggedIn ? 1 : 0));
        dest.writeByte((byte) (this.nightMode ? 1 : 0));
        dest.writeParcelable(this.statistics, flags);
        dest.writeTypedList(this.roles);
        dest.writeTypedList(this.agents);
    }

    /**
     * Orders agents by display name, ignoring case, so anna sorts before Bob. It is an inner
     * class, so an instance needs an enclosing DistributionGroup. Both arguments must be AgentDTO,
     * or the cast throws.
     */
    public final class AgentNameComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            AgentDTO a = (AgentDTO) o1;
            return a.displayName().toLowerCase().compareTo(((AgentDTO) o2).displayName().toLowerCase());
        }
    }

    public static class AgentDTO implements Parcelable {
        public static final Creator<AgentDTO> CREATOR = new Creator<AgentDTO>() {
            public AgentDTO createFromParcel(Parcel in) {
                AgentDTO result = new AgentDTO(0);
                // The array length here has to match the three strings writeToParcel writes, since
                // readStringArray fills an array sized by the caller.
                String[] data = new String[3];
                in.readStringArray(data);
                result.id = data[0];
                result.firstName = data[1];
                result.lastName = data[2];
                // The same rule holds for the single loggedIn flag, which is written as a
                // one-element boolean array.
                boolean[] myBoolArray = new boolean[1];
                in.readBooleanArray(myBoolArray);
                result.loggedIn = myBoolArray[0];
                result.skillLevel = in.readInt();
                return result;
            }

            public AgentDTO[] newArray(int size) {
                return new AgentDTO[size];
            }
        };
        public String firstName;
        public String id;
        public String lastName;
        public boolean loggedIn;
        public int skillLevel;

        public AgentDTO() {
        }

        public AgentDTO(int unused) {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Joins first and last name with one space and drops empty parts. Ann and Lee give Ann
         * Lee, Ann alone gives Ann, Lee alone gives Lee, and two empty names give an empty string.
         */
        public final String displayName() {
            String name = "";
            if (!TextUtils.isEmpty(this.firstName)) {
                name = name + this.firstName;
            }
            if (TextUtils.isEmpty(this.lastName)) {
                return name;
            }
            if (TextUtils.isEmpty(name)) {
                return this.lastName;
            }
            return new StringBuilder(name).append(" ").append(this.lastName).toString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            String[] data = new String[3];
            data[0] = this.id;
            data[1] = this.firstName;
            data[2] = this.lastName;
            dest.writeStringArray(data);
            dest.writeBooleanArray(new boolean[]{this.loggedIn});
            dest.writeInt(this.skillLevel);
        }

        /**
         * Two agents are equal only if id, both names, skill level and loggedIn all match.
         * TextUtils.equals treats two null strings as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof AgentDTO)) {
                return false;
            }
            AgentDTO other = (AgentDTO) obj;
            if (!TextUtils.equals(this.id, other.id)) {
                return false;
            }
            if (!TextUtils.equals(this.firstName, other.firstName)) {
                return false;
            }
            if (!TextUtils.equals(this.lastName, other.lastName)) {
                return false;
            }
            if (this.skillLevel != other.skillLevel) {
                return false;
            }
            return this.loggedIn == other.loggedIn;
        }
    }

    /**
     * Carries one role type string, which CallLogManager matches against agent and supervisor,
     * ignoring case.
     */
    public static class RoleDTO implements Parcelable {
        public static final Creator<RoleDTO> CREATOR = new Creator<RoleDTO>() {
            public RoleDTO createFromParcel(Parcel in) {
                RoleDTO result = new RoleDTO(0);
                result.type = in.readString();
                return result;
            }

            public RoleDTO[] newArray(int size) {
                return new RoleDTO[size];
            }
        };
        public String type;

        public RoleDTO() {
        }

        public RoleDTO(int unused) {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
        }
    }

    /**
     * Holds three per-group counts. The parser stores -1 for any count the response leaves out,
     * while a default instance holds zeros.
     */
    public static class StatisticsDTO implements Parcelable {
        public static final Creator<StatisticsDTO> CREATOR = new Creator<StatisticsDTO>() {
            public StatisticsDTO createFromParcel(Parcel in) {
                StatisticsDTO result = new StatisticsDTO(0);
                result.loggedInAgents = in.readInt();
                result.freeAgents = in.readInt();
                result.callsInQueue = in.readInt();
                return result;
            }

            public StatisticsDTO[] newArray(int size) {
                return new StatisticsDTO[size];
            }
        };
        public int callsInQueue;
        public int freeAgents;
        public int loggedInAgents;

        public StatisticsDTO() {
        }

        public StatisticsDTO(int unused) {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.loggedInAgents);
            dest.writeInt(this.freeAgents);
            dest.writeInt(this.callsInQueue);
        }
    }
}
