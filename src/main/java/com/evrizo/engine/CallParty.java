/*
 * Wraps a call-party record held behind the handle in swigCPtr. Each getter passes that handle and
 * the wrapper to enginesdkJNI and returns the string it gets back. The four-string constructor
 * creates a record that the wrapper owns. delete frees the record only when the wrapper owns it
 * and then zeroes the handle, and finalize runs delete when the object is collected.
 */
package com.evrizo.engine;

public class CallParty {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallParty(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallParty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Repeat calls do nothing: the first pass zeroes swigCPtr, so later calls skip both the free and
   * the reset.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallParty(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getParticipantId() {
    return enginesdkJNI.CallParty_getParticipantId(swigCPtr, this);
  }

  public String getRemotePartyDisplayName() {
    return enginesdkJNI.CallParty_getRemotePartyDisplayName(swigCPtr, this);
  }

  public String getRemotePartyDisplayNumber() {
    return enginesdkJNI.CallParty_getRemotePartyDisplayNumber(swigCPtr, this);
  }

  public String getRemotePartyId() {
    return enginesdkJNI.CallParty_getRemotePartyId(swigCPtr, this);
  }

  public CallParty(String participantId, String remotePartyId, String remotePartyDisplayName, String remotePartyDisplayNumber) {
    this(enginesdkJNI.new_CallParty(participantId, remotePartyId, remotePartyDisplayName, remotePartyDisplayNumber), true);
  }

}
