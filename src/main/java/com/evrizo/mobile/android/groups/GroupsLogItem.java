/*
 * Holds one call-log entry as filled by CallLogManager.parseLogItem: participants, timing, type,
 * forward reason and handling status. Each nested enum pairs a constant with an int code and has
 * two lookups. fromInt scans values() for the code and returns null when none matches.
 * stringToEnum matches the exact, case-sensitive constant name and falls back to a default
 * constant.
 */
package com.evrizo.mobile.android.groups;

import app.calls.CallLogParticipant;

public final class GroupsLogItem {
    public CallLogParticipant agent;
    public int callCount;
    public int callDuration;
    public String callMetaData;
    public String callerNumber;
    public long itemId;
    public int groupId;
    public String diversionNumber;
    public CallLogParticipant forwardedTo;
    public GroupCallForwardReason forwardReason;
    public HandledStatusInfo handledStatus;
    public GroupCallItemType itemType;
    public int queueDuration;
    public boolean noteIncluded;
    public String startTime;

    public enum GroupCallHandledStatus {
        UNHANDLED(0),
        INPROGRESS(1),
        HANDLED(2);

        private int _value;

        /**
         * For example, fromInt(2) gives HANDLED and fromInt(7) gives null.
         */
        public static GroupCallHandledStatus fromInt(int i) {
            for (GroupCallHandledStatus h : values()) {
                if (h.getValue() == i) {
                    return h;
                }
            }
            return null;
        }
        
        /**
         * An unknown or differently cased name, such as handled, gives UNHANDLED. A null name
         * makes valueOf throw NullPointerException, which is not caught here, so callers pass
         * non-null text.
         */
        public static GroupCallHandledStatus stringToEnum(String value) {
            try {
                return valueOf(value);
            } catch (IllegalArgumentException unused) {
                return UNHANDLED;
            }
        }

        public int getValue() {
            return this._value;
        }

        private GroupCallHandledStatus(int value) {
            this._value = value;
        }
    }

    public enum GroupCallForwardReason {
        NONE(0),
        OVERFLOW(1),
        NO_AGENTS(2),
        NIGHTMODE(3),
        QUEUE_CLOSED(4);

        private int _value;

        public static GroupCallForwardReason fromInt(int i) {
            for (GroupCallForwardReason f : values()) {
                if (f.getValue() == i) {
                    return f;
                }
            }
            return null;
        }
        
        /**
         * An unknown name falls back to NONE.
         */
        public static GroupCallForwardReason stringToEnum(String value) {
            try {
                return valueOf(value);
            } catch (IllegalArgumentException unused) {
                return NONE;
            }
        }

        public int getValue() {
            return this._value;
        }

        private GroupCallForwardReason(int value) {
            this._value = value;
        }
    }

    public enum GroupCallItemType {
        /**
         * ALL serves as the no-filter value in buildCallLogUrl and as the fallback for unknown
         * names.
         */
        ALL(0),
        ANSWERED(1),
        FORWARDED(2),
        MISSED(3);

        private int _value;

        public static GroupCallItemType fromInt(int i) {
            for (GroupCallItemType t : values()) {
                if (t.getValue() == i) {
                    return t;
                }
            }
            return null;
        }

        public static GroupCallItemType stringToEnum(String value) {
            try {
                return valueOf(value);
            } catch (IllegalArgumentException unused) {
                return ALL;
            }
        }

        public int getValue() {
            return this._value;
        }

        private GroupCallItemType(int value) {
            this._value = value;
        }
    }

    public GroupsLogItem() {
    }
}
