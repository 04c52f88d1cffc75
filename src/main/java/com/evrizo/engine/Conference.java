/*
 * Holds a conference's details behind swigCPtr, with getters and setters that forward strings,
 * longs, enum ints and handles to enginesdkJNI. The nested Participant class wraps an attendee
 * record, Organizer extends it, and Frequency maps recurrence choices to ints. The getters for
 * dial-in numbers, organizer and participants build wrappers with ownership false. The matching
 * setters pass the argument's handle through getCPtr.
 */
package com.evrizo.engine;

public class Conference {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Conference(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Conference obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Conference(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getBinderId() {
    return enginesdkJNI.Conference_getBinderId(swigCPtr, this);
  }

  /**
   * Each call builds a new StringVector wrapper with ownership false over the handle from
   * enginesdkJNI.
   */
  public StringVector getDialInNumbers() {
    return new StringVector(enginesdkJNI.Conference_getDialInNumbers(swigCPtr, this), false);
  }

  public String getEndTime() {
    return enginesdkJNI.Conference_getEndTime(swigCPtr, this);
  }

  /**
   * The int from enginesdkJNI goes through swigToEnum, which throws IllegalArgumentException when
   * no constant carries that value.
   */
  public Frequency getFrequency() {
    return Frequency.swigToEnum(enginesdkJNI.Conference_getFrequency(swigCPtr, this));
  }

  public String getId() {
    return enginesdkJNI.Conference_getId(swigCPtr, this);
  }

  public String getMeetId() {
    return enginesdkJNI.Conference_getMeetId(swigCPtr, this);
  }

  public String getMeetingNote() {
    return enginesdkJNI.Conference_getMeetingNote(swigCPtr, this);
  }

  public String getName() {
    return enginesdkJNI.Conference_getName(swigCPtr, this);
  }

  /**
   * Organizer and Participants wrappers here are built with ownership false, so their own delete
   * or finalize does not free the objects.
   */
  public Organizer getOrganizer() {
    return new Organizer(enginesdkJNI.Conference_getOrganizer(swigCPtr, this), false);
  }

  public Participants getParticipants() {
    return new Participants(enginesdkJNI.Conference_getParticipants(swigCPtr, this), false);
  }

  public String getPincode() {
    return enginesdkJNI.Conference_getPincode(swigCPtr, this);
  }

  public long getReminderTimeout() {
    return enginesdkJNI.Conference_getReminderTimeout(swigCPtr, this);
  }

  public long getSMSTimeout() {
    return enginesdkJNI.Conference_getSMSTimeout(swigCPtr, this);
  }

  public String getStartTime() {
    return enginesdkJNI.Conference_getStartTime(swigCPtr, this);
  }

  public String getTimezone() {
    return enginesdkJNI.Conference_getTimezone(swigCPtr, this);
  }

  public String getWebMeetAllowed() {
    return enginesdkJNI.Conference_getWebMeetAllowed(swigCPtr, this);
  }

  public void setBinderId(String binderId) {
    enginesdkJNI.Conference_setBinderId(swigCPtr, this, binderId);
  }

  public void setDialInNumbers(StringVector dialInNumbers) {
    enginesdkJNI.Conference_setDialInNumbers(swigCPtr, this, StringVector.getCPtr(dialInNumbers), dialInNumbers);
  }

  public void setEndTime(String endTime) {
    enginesdkJNI.Conference_setEndTime(swigCPtr, this, endTime);
  }

  /**
   * A null frequency throws NullPointerException at swigValue() before enginesdkJNI is reached.
   */
  public void setFrequency(Frequency frequency) {
    enginesdkJNI.Conference_setFrequency(swigCPtr, this, frequency.swigValue());
  }

  public void setId(String id) {
    enginesdkJNI.Conference_setId(swigCPtr, this, id);
  }

  public void setMeetId(String meetId) {
    enginesdkJNI.Conference_setMeetId(swigCPtr, this, meetId);
  }

  public void setMeetingNote(String meetingNote) {
    enginesdkJNI.Conference_setMeetingNote(swigCPtr, this, meetingNote);
  }

  public void setName(String name) {
    enginesdkJNI.Conference_setName(swigCPtr, this, name);
  }

  /**
   * A null organizer is sent as handle 0 by getCPtr. setParticipants and setDialInNumbers do the
   * same.
   */
  public void setOrganizer(Organizer organizer) {
    enginesdkJNI.Conference_setOrganizer(swigCPtr, this, Organizer.getCPtr(organizer), organizer);
  }

  public void setParticipants(Participants participants) {
    enginesdkJNI.Conference_setParticipants(swigCPtr, this, Participants.getCPtr(participants), participants);
  }

  public void setPincode(String pincode) {
    enginesdkJNI.Conference_setPincode(swigCPtr, this, pincode);
  }

  public void setReminderTimeout(long reminderTimeout) {
    enginesdkJNI.Conference_setReminderTimeout(swigCPtr, this, reminderTimeout);
  }

  public void setSmsTimeout(long SMSTimeout) {
    enginesdkJNI.Conference_setSmsTimeout(swigCPtr, this, SMSTimeout);
  }

  public void setStartTime(String startTime) {
    enginesdkJNI.Conference_setStartTime(swigCPtr, this, startTime);
  }

  public void setTimezone(String timezone) {
    enginesdkJNI.Conference_setTimezone(swigCPtr, this, timezone);
  }

  public void setWebMeetAllowed(String webMeetAllowed) {
    enginesdkJNI.Conference_setWebMeetAllowed(swigCPtr, this, webMeetAllowed);
  }

  /**
   * Organizer keeps its own handle in a private swigCPtr that hides Participant's. The constructor
   * hands the upcast handle to Participant, so inherited getters use that one, while
   * Organizer.getCPtr returns the Organizer handle.
   */
  public static class Organizer extends Participant {
    private transient long swigCPtr;

    public Organizer(long cPtr, boolean cMemoryOwn) {
      super(enginesdkJNI.Conference_Organizer_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
    }

    public static long getCPtr(Organizer obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    public void finalize() {
      delete();
    }

    /**
     * Trace for an owned Organizer: swigCMemOwn is cleared and delete_Conference_Organizer frees
     * the object. super.delete() then sees the flag false and only zeroes Participant's handle, so
     * the object is freed once. For a non-owned Organizer, both levels just zero their handles.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          enginesdkJNI.delete_Conference_Organizer(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }

    public Organizer() {
      this(enginesdkJNI.new_Conference_Organizer(), true);
    }

  }

  /**
   * Wraps one attendee record. Each getter and setter forwards this handle and at most one string
   * to enginesdkJNI.
   */
  public static class Participant {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Participant(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Participant obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
      delete();
    }

    /**
     * Only an owning wrapper frees the record; a non-owning one just drops its handle. A second
     * call finds swigCPtr at 0 and does nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          enginesdkJNI.delete_Conference_Participant(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public String getBusinessPhone() {
      return enginesdkJNI.Conference_Participant_getBusinessPhone(swigCPtr, this);
    }

    public String getEmail() {
      return enginesdkJNI.Conference_Participant_getEmail(swigCPtr, this);
    }

    public String getFirstName() {
      return enginesdkJNI.Conference_Participant_getFirstName(swigCPtr, this);
    }

    public String getId() {
      return enginesdkJNI.Conference_Participant_getId(swigCPtr, this);
    }

    public String getLastName() {
      return enginesdkJNI.Conference_Participant_getLastName(swigCPtr, this);
    }

    public String getMobilePhone() {
      return enginesdkJNI.Conference_Participant_getMobilePhone(swigCPtr, this);
    }

    public void setBusinessPhone(String businessPhone) {
      enginesdkJNI.Conference_Participant_setBusinessPhone(swigCPtr, this, businessPhone);
    }

    public void setEmail(String email) {
      enginesdkJNI.Conference_Participant_setEmail(swigCPtr, this, email);
    }

    public void setFirstName(String firstName) {
      enginesdkJNI.Conference_Participant_setFirstName(swigCPtr, this, firstName);
    }

    public void setId(String id) {
      enginesdkJNI.Conference_Participant_setId(swigCPtr, this, id);
    }

    public void setLastName(String lastName) {
      enginesdkJNI.Conference_Participant_setLastName(swigCPtr, this, lastName);
    }

    public void setMobilePhone(String mobilePhone) {
      enginesdkJNI.Conference_Participant_setMobilePhone(swigCPtr, this, mobilePhone);
    }

    public Participant() {
      this(enginesdkJNI.new_Conference_Participant(), true);
    }

  }

  public Conference() {
    this(enginesdkJNI.new_Conference(), true);
  }

  /**
   * Each constant uses the no-argument constructor and takes SwigNext.next in order, so Never is
   * 0, Daily 1, Weekly 2, Biweekly 3 and Monthly 4.
   */
  public enum Frequency {
    Never,
    Daily,
    Weekly,
    Biweekly,
    Monthly;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Fast path: when the constant at index swigValue carries that value, it is returned at once,
     * so swigToEnum(2) gives Weekly. Otherwise every constant is scanned, and a miss such as 7 or
     * -1 throws IllegalArgumentException.
     */
    public static Frequency swigToEnum(int swigValue) {
      Frequency[] swigValues = Frequency.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Frequency swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Frequency.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Frequency() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * The explicit-value constructors set the counter to value+1, so a later no-argument constant
     * would continue from there. None of the constants here use them.
     */
    @SuppressWarnings("unused")
    private Frequency(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Frequency(Frequency swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not read a non-constant
     * static field of its own enum. SwigNext's initializer runs on first access, before the first
     * constant takes 0.
     */
    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

}
