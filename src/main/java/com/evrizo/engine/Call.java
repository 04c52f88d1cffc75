/*
 * Wraps a native call object behind a Java API for call control, state queries, and conference or
 * transfer actions. The constructor gives the base class an upcast pointer, and this class keeps
 * the original pointer for its own use. Every method forwards that pointer and this to a static
 * enginesdkJNI function, then converts the result into a string, long, boolean, enum or new list
 * wrapper. Enum arguments travel as their swigValue integers, and enum results are mapped back
 * with swigToEnum. Release runs through delete, which frees the native call at most once and then
 * lets ICall release its own part.
 */
package com.evrizo.engine;

public class Call extends ICall {
  /**
   * Address of the native object as this class's own type. It becomes zero once delete has run.
   */
  private transient long swigCPtr;

  public Call(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the pointer converted to its own type, which may not equal cPtr, so
    // this class stores the unconverted value separately.
    super(enginesdkJNI.Call_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Call obj) {
    // A null wrapper yields 0 rather than throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that a finalizer thread and an explicit call cannot both free the native
   * object. The ownership flag is cleared before the free, and the zeroed pointer makes later
   * calls skip straight to super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Call(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Garbage collection funnels into delete, so a wrapper that is never deleted by hand still
   * releases any native memory it owns.
   */
  public void finalize() {
    delete();
  }

  public void addParticipant(ICall call) {
    // Passing this alongside the pointer keeps the wrapper reachable during the native call, so
    // finalize cannot release the object mid-operation. Every method below follows the same
    // pattern.
    enginesdkJNI.Call_addParticipant(swigCPtr, this, ICall.getCPtr(call), call);
  }

  public void answer() {
    enginesdkJNI.Call_answer(swigCPtr, this);
  }

  public boolean canAdd() {
    return enginesdkJNI.Call_canAdd(swigCPtr, this);
  }

  public boolean canAnswer() {
    return enginesdkJNI.Call_canAnswer(swigCPtr, this);
  }

  public boolean canHangup() {
    return enginesdkJNI.Call_canHangup(swigCPtr, this);
  }

  public boolean canHold() {
    return enginesdkJNI.Call_canHold(swigCPtr, this);
  }

  public boolean canLeave() {
    return enginesdkJNI.Call_canLeave(swigCPtr, this);
  }

  public boolean canRecord() {
    return enginesdkJNI.Call_canRecord(swigCPtr, this);
  }

  public boolean canRemove() {
    return enginesdkJNI.Call_canRemove(swigCPtr, this);
  }

  public boolean canResume() {
    return enginesdkJNI.Call_canResume(swigCPtr, this);
  }

  public boolean canSendDtmf() {
    return enginesdkJNI.Call_canSendDtmf(swigCPtr, this);
  }

  public boolean canTransfer() {
    return enginesdkJNI.Call_canTransfer(swigCPtr, this);
  }

  public void cancel(ICall.TerminatedReasonCause cause) {
    // cause.swigValue() is evaluated in Java before the native call, so a null cause throws
    // NullPointerException.
    enginesdkJNI.Call_cancel__SWIG_0(swigCPtr, this, cause.swigValue());
  }

  public void decline() {
    enginesdkJNI.Call_decline(swigCPtr, this);
  }

  public String getCallId() {
    return enginesdkJNI.Call_getCallId(swigCPtr, this);
  }

  public ICall.CallState getCallState() {
    return ICall.CallState.swigToEnum(enginesdkJNI.Call_getCallState(swigCPtr, this));
  }

  public String getCtiCallId() {
    return enginesdkJNI.Call_getCtiCallId(swigCPtr, this);
  }

  public long getDuration() {
    return enginesdkJNI.Call_getDuration(swigCPtr, this);
  }

  public ICall.CallFailure getLastCallFailure() {
    return ICall.CallFailure.swigToEnum(enginesdkJNI.Call_getLastCallFailure(swigCPtr, this));
  }

  public String getLastCallFailureReason() {
    return enginesdkJNI.Call_getLastCallFailureReason(swigCPtr, this);
  }

  public CallParties getParticipants() {
    // Each call returns a new list that owns its native storage (ownership flag true). The caller
    // should delete it or leave it to finalize.
    return new CallParties(enginesdkJNI.Call_getParticipants(swigCPtr, this), true);
  }

  public String getRemotePartyDisplayName() {
    return enginesdkJNI.Call_getRemotePartyDisplayName(swigCPtr, this);
  }

  public String getRemotePartyDisplayNumber() {
    return enginesdkJNI.Call_getRemotePartyDisplayNumber(swigCPtr, this);
  }

  public String getRemotePartyId() {
    return enginesdkJNI.Call_getRemotePartyId(swigCPtr, this);
  }

  public long getStartTime() {
    return enginesdkJNI.Call_getStartTime(swigCPtr, this);
  }

  public ICall.TerminatedReason getTerminatedReason() {
    return ICall.TerminatedReason.swigToEnum(enginesdkJNI.Call_getTerminatedReason(swigCPtr, this));
  }

  public ICall.TerminatedReasonCause getTerminatedReasonCause() {
    return ICall.TerminatedReasonCause.swigToEnum(enginesdkJNI.Call_getTerminatedReasonCause(swigCPtr, this));
  }

  public String getUniqueId() {
    return enginesdkJNI.Call_getUniqueId(swigCPtr, this);
  }

  public void hangup() {
    enginesdkJNI.Call_hangup(swigCPtr, this);
  }

  public void hold() {
    enginesdkJNI.Call_hold(swigCPtr, this);
  }

  public boolean isConference() {
    return enginesdkJNI.Call_isConference(swigCPtr, this);
  }

  public boolean isIncoming() {
    return enginesdkJNI.Call_isIncoming(swigCPtr, this);
  }

  public boolean isMuted() {
    return enginesdkJNI.Call_isMuted(swigCPtr, this);
  }

  public boolean isPending() {
    return enginesdkJNI.Call_isPending(swigCPtr, this);
  }

  public boolean isRecording() {
    return enginesdkJNI.Call_isRecording(swigCPtr, this);
  }

  public boolean isReferred() {
    return enginesdkJNI.Call_isReferred(swigCPtr, this);
  }

  public boolean isTransferring() {
    return enginesdkJNI.Call_isTransferring(swigCPtr, this);
  }

  public void leaveConference() {
    enginesdkJNI.Call_leaveConference(swigCPtr, this);
  }

  public void mute() {
    enginesdkJNI.Call_mute(swigCPtr, this);
  }

  public void reject() {
    enginesdkJNI.Call_reject__SWIG_0(swigCPtr, this);
  }

  public void removeParticipant(String participantId) {
    enginesdkJNI.Call_removeParticipant(swigCPtr, this, participantId);
  }

  public void resume() {
    enginesdkJNI.Call_resume(swigCPtr, this);
  }

  public void sendDtmf(ICall.DtmfTone tone) {
    // As with cancel, the tone crosses as its integer code, so a null tone fails in Java.
    enginesdkJNI.Call_sendDtmf(swigCPtr, this, tone.swigValue());
  }

  public void startRecording() {
    enginesdkJNI.Call_startRecording(swigCPtr, this);
  }

  public void stopRecording() {
    enginesdkJNI.Call_stopRecording(swigCPtr, this);
  }

  public void transferTo(String target) {
    enginesdkJNI.Call_transferTo__SWIG_0(swigCPtr, this, target);
  }

  public void unmute() {
    enginesdkJNI.Call_unmute(swigCPtr, this);
  }

  public void cancel() {
    enginesdkJNI.Call_cancel__SWIG_1(swigCPtr, this);
  }

  public void reject(int code) {
    enginesdkJNI.Call_reject__SWIG_1(swigCPtr, this, code);
  }

  public void transferTo(String target, boolean flag) {
    enginesdkJNI.Call_transferTo__SWIG_1(swigCPtr, this, target, flag);
  }

  public void transferTo(ICall call) {
    enginesdkJNI.Call_transferTo__SWIG_2(swigCPtr, this, ICall.getCPtr(call), call);
  }

}
