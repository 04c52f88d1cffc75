package com.evrizo.engine;

public class ICall {
  /**
   * Handle passed as the first argument of every enginesdkJNI call. It is 0 after delete().
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete() frees the underlying call with delete_ICall or only forgets the
   * handle. It is protected, so subclasses can read or change it.
   */
  protected transient boolean swigCMemOwn;
  public ICall(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Turns a possibly null wrapper into a handle for the bridge, with null mapping to 0.
   * addParticipant and transferTo(ICall) rely on this for their arguments.
   */
  public static long getCPtr(ICall obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * The callee's handle and the callee object are both passed. A null callee arrives as handle 0.
   */
  public void addParticipant(ICall callee) {
    enginesdkJNI.ICall_addParticipant(swigCPtr, this, ICall.getCPtr(callee), callee);
  }
  public void answer() {
    enginesdkJNI.ICall_answer(swigCPtr, this);
  }
  public boolean canAdd() {
    return enginesdkJNI.ICall_canAdd(swigCPtr, this);
  }
  public boolean canAnswer() {
    return enginesdkJNI.ICall_canAnswer(swigCPtr, this);
  }
  public boolean canHangup() {
    return enginesdkJNI.ICall_canHangup(swigCPtr, this);
  }
  public boolean canHold() {
    return enginesdkJNI.ICall_canHold(swigCPtr, this);
  }
  public boolean canLeave() {
    return enginesdkJNI.ICall_canLeave(swigCPtr, this);
  }
  public boolean canRecord() {
    return enginesdkJNI.ICall_canRecord(swigCPtr, this);
  }
  public boolean canRemove() {
    return enginesdkJNI.ICall_canRemove(swigCPtr, this);
  }
  public boolean canResume() {
    return enginesdkJNI.ICall_canResume(swigCPtr, this);
  }
  public boolean canSendDtmf() {
    return enginesdkJNI.ICall_canSendDtmf(swigCPtr, this);
  }
  public boolean canTransfer() {
    return enginesdkJNI.ICall_canTransfer(swigCPtr, this);
  }
  public void decline() {
    enginesdkJNI.ICall_decline(swigCPtr, this);
  }
  /**
   * Safe to call more than once: the first call zeroes the handle, so later calls do nothing.
   * Being synchronized keeps finalize() and an explicit call from racing each other.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before delete_ICall runs. A repeated or re-entrant call therefore
        // cannot free the same handle twice.
        swigCMemOwn = false;
        enginesdkJNI.delete_ICall(swigCPtr);
      }
      // The handle is zeroed even for a wrapper that never owned it, so it is not used after
      // release.
      swigCPtr = 0;
    }
  }
  /**
   * Falls back to delete() when the wrapper is collected without an explicit release.
   */
  public void finalize() {
    delete();
  }
  public String getCallId() {
    return enginesdkJNI.ICall_getCallId(swigCPtr, this);
  }
  public ICall.CallState getCallState() {
    // Throws IllegalArgumentException when the code returned matches no CallState constant.
    return CallState.swigToEnum(enginesdkJNI.ICall_getCallState(swigCPtr, this));
  }
  public String getCtiCallId() {
    return enginesdkJNI.ICall_getCtiCallId(swigCPtr, this);
  }
  public long getDuration() {
    return enginesdkJNI.ICall_getDuration(swigCPtr, this);
  }
  public CallFailure getLastCallFailure() {
    return CallFailure.swigToEnum(enginesdkJNI.ICall_getLastCallFailure(swigCPtr, this));
  }
  public String getLastCallFailureReason() {
    return enginesdkJNI.ICall_getLastCallFailureReason(swigCPtr, this);
  }
  public CallParties getParticipants() {
    // The wrapper is built with ownership true, so the returned CallParties frees its own handle
    // when it is deleted or finalized.
    return new CallParties(enginesdkJNI.ICall_getParticipants(swigCPtr, this), true);
  }
  public String getRemotePartyDisplayName() {
    return enginesdkJNI.ICall_getRemotePartyDisplayName(swigCPtr, this);
  }
  public String getRemotePartyDisplayNumber() {
    return enginesdkJNI.ICall_getRemotePartyDisplayNumber(swigCPtr, this);
  }
  public String getRemotePartyId() {
    return enginesdkJNI.ICall_getRemotePartyId(swigCPtr, this);
  }
  public long getStartTime() {
    return enginesdkJNI.ICall_getStartTime(swigCPtr, this);
  }
  public ICall.TerminatedReason getTerminatedReason() {
    return TerminatedReason.swigToEnum(enginesdkJNI.ICall_getTerminatedReason(swigCPtr, this));
  }
  public ICall.TerminatedReasonCause getTerminatedReasonCause() {
    return TerminatedReasonCause.swigToEnum(enginesdkJNI.ICall_getTerminatedReasonCause(swigCPtr, this));
  }
  public String getUniqueId() {
    return enginesdkJNI.ICall_getUniqueId(swigCPtr, this);
  }
  public void hangup() {
    enginesdkJNI.ICall_hangup(swigCPtr, this);
  }
  public void hold() {
    enginesdkJNI.ICall_hold(swigCPtr, this);
  }
  public boolean isConference() {
    return enginesdkJNI.ICall_isConference(swigCPtr, this);
  }
  public boolean isIncoming() {
    return enginesdkJNI.ICall_isIncoming(swigCPtr, this);
  }
  public boolean isMuted() {
    return enginesdkJNI.ICall_isMuted(swigCPtr, this);
  }
  public boolean isPending() {
    return enginesdkJNI.ICall_isPending(swigCPtr, this);
  }
  public boolean isRecording() {
    return enginesdkJNI.ICall_isRecording(swigCPtr, this);
  }
  public boolean isReferred() {
    return enginesdkJNI.ICall_isReferred(swigCPtr, this);
  }
  public boolean isTransferring() {
    return enginesdkJNI.ICall_isTransferring(swigCPtr, this);
  }
  public void leaveConference() {
    enginesdkJNI.ICall_leaveConference(swigCPtr, this);
  }
  public void mute() {
    enginesdkJNI.ICall_mute(swigCPtr, this);
  }
  public void reject() {
    // The overload without a status code uses the __SWIG_0 entry. reject(int) uses __SWIG_1 and
    // passes the code through unchanged.
    enginesdkJNI.ICall_reject__SWIG_0(swigCPtr, this);
  }
  public void removeParticipant(String uniqueId) {
    enginesdkJNI.ICall_removeParticipant(swigCPtr, this, uniqueId);
  }
  public void resume() {
    enginesdkJNI.ICall_resume(swigCPtr, this);
  }
  public void sendDtmf(ICall.DtmfTone tone) {
    // A null tone throws NullPointerException here, before the bridge is reached. DtmfTone8, for
    // example, sends 8.
    enginesdkJNI.ICall_sendDtmf(swigCPtr, this, tone.swigValue());
  }
  public void startRecording() {
    enginesdkJNI.ICall_startRecording(swigCPtr, this);
  }
  public void stopRecording() {
    enginesdkJNI.ICall_stopRecording(swigCPtr, this);
  }
  public void transferTo(String destinationULI) {
    // These three transferTo overloads go to distinct entries: a destination string (__SWIG_0), a
    // destination plus a toRemote flag (__SWIG_1), or another call (__SWIG_2).
    enginesdkJNI.ICall_transferTo__SWIG_0(swigCPtr, this, destinationULI);
  }
  public void unmute() {
    enginesdkJNI.ICall_unmute(swigCPtr, this);
  }

  public void reject(int statusCode) {
    enginesdkJNI.ICall_reject__SWIG_1(swigCPtr, this, statusCode);
  }

  public void transferTo(String destination, boolean toRemote) {
    enginesdkJNI.ICall_transferTo__SWIG_1(swigCPtr, this, destination, toRemote);
  }

  public void transferTo(ICall otherCall) {
    // A null otherCall is sent as handle 0, along with the null object.
    enginesdkJNI.ICall_transferTo__SWIG_2(swigCPtr, this, ICall.getCPtr(otherCall), otherCall);
  }

  /**
   * No explicit values are given, so codes follow declaration order: Connecting is 0, Ringing 3,
   * Connected 7 and Terminated 18.
   */
  public enum CallState {
    Connecting,
    Calling,
    CallingWithEarlyMedia,
    Ringing,
    Busy,
    Declined,
    Failed,
    Connected,
    OnHold,
    Holding,
    Resuming,
    Idle,
    Disconnecting,
    Disconnected,
    Declining,
    RemoteHold,
    Transferring,
    BlindTransferring,
    Terminated;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Maps a code from the bridge back to a constant. It tries direct indexing first, then a full
     * scan, and throws if neither finds a match.
     */
    public static CallState swigToEnum(int swigValue) {
      CallState[] swigValues = CallState.class.getEnumConstants();
      // Fast path: it holds when codes run 0, 1, 2… in declaration order, as they do here. Code 7
      // indexes straight to Connected.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback for enums whose codes are not their positions. This scan only runs when the fast
      // path fails.
      for (CallState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CallState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private CallState() {
      // An implicit constant takes the running counter and advances it. The first constant gets 0,
      // the next 1, and so on.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private CallState(int swigValue) {
      this.swigValue = swigValue;
      // An explicit code resets the counter so that any following implicit constant continues from
      // code+1.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private CallState(CallState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      // Gives this constant the same code as another constant and continues numbering after it.
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter is kept in a nested class because Java forbids an enum constructor from reading
     * a non-constant static field of its own enum. The nested class is initialized separately.
     */
    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

  public enum CallFailure {
    Forbidden,
    UserNotFound,
    UserUnavailable,
    NotAcceptableHere,
    UnknownFailure;

    public final int swigValue() {
      return swigValue;
    }

    public static CallFailure swigToEnum(int swigValue) {
      CallFailure[] swigValues = CallFailure.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CallFailure swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CallFailure.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private CallFailure() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private CallFailure(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private CallFailure(CallFailure swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

  /**
   * Implicit codes: Error is 0, RemoteBye 4 and Referred 8.
   */
  public enum TerminatedReason {
    Error,
    Timeout,
    Replaced,
    LocalBye,
    RemoteBye,
    LocalCancel,
    RemoteCancel,
    Rejected,
    Referred;

    public final int swigValue() {
      return swigValue;
    }

    public static TerminatedReason swigToEnum(int swigValue) {
      TerminatedReason[] swigValues = TerminatedReason.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TerminatedReason swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TerminatedReason.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private TerminatedReason() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private TerminatedReason(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private TerminatedReason(TerminatedReason swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

  /**
   * Uses explicit codes, so index and code differ past the first constant.
   */
  public enum TerminatedReasonCause {
    None(0),
    CallCompletedElsewhere(200),
    CallDeclinedElsewhere(603);

    public final int swigValue() {
      return swigValue;
    }

    public static TerminatedReasonCause swigToEnum(int swigValue) {
      TerminatedReasonCause[] swigValues = TerminatedReasonCause.class.getEnumConstants();
      // Code 0 hits index 0 (None) and matches directly. Code 200 is not below length 3, so the
      // scan finds CallCompletedElsewhere. Code 1 indexes CallCompletedElsewhere, whose code is
      // 200, so the scan runs, finds nothing and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TerminatedReasonCause swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TerminatedReasonCause.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private TerminatedReasonCause() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private TerminatedReasonCause(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private TerminatedReasonCause(TerminatedReasonCause swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

  /**
   * DtmfTone0 to DtmfTone9 carry codes 0 to 9, DtmfToneStar carries 10 and DtmfToneHash 11.
   */
  public enum DtmfTone {
    DtmfTone0,
    DtmfTone1,
    DtmfTone2,
    DtmfTone3,
    DtmfTone4,
    DtmfTone5,
    DtmfTone6,
    DtmfTone7,
    DtmfTone8,
    DtmfTone9,
    DtmfToneStar,
    DtmfToneHash;

    public final int swigValue() {
      return swigValue;
    }

    public static DtmfTone swigToEnum(int swigValue) {
      DtmfTone[] swigValues = DtmfTone.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DtmfTone swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DtmfTone.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private DtmfTone() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private DtmfTone(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DtmfTone(DtmfTone swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

}
