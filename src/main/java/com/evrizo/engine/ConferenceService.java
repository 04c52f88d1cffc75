/*
 * Exposes conference operations on a native service object held by pointer. Each operation makes
 * one native call with this pointer, the Java arguments and the listener's pointer from getCPtr,
 * then wraps the returned pointer in a result or transaction object. A native return of 0 becomes
 * null. Every returned wrapper is built with ownership false, so it never claims the native memory
 * it points to.
 */
package com.evrizo.engine;

public class ConferenceService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConferenceService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConferenceService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer so repeat calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ConferenceService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public ConferenceAsyncResult createConference(Conference conference, ConferenceAsyncResultListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_createConference(swigCPtr, this, Conference.getCPtr(conference), conference, ConferenceAsyncResultListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new ConferenceAsyncResult(cPtr, false);
  }

  public ConferenceAsyncResult updateConference(Conference conference, ConferenceAsyncResultListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_updateConference(swigCPtr, this, Conference.getCPtr(conference), conference, ConferenceAsyncResultListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new ConferenceAsyncResult(cPtr, false);
  }

  public ConferenceAsyncResult getConference(String conferenceId, ConferenceAsyncResultListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_getConference(swigCPtr, this, conferenceId, ConferenceAsyncResultListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new ConferenceAsyncResult(cPtr, false);
  }

  /**
   * Unlike create, update and get, deletion reports through an AsyncTransactionListener and
   * returns an AsyncTransaction.
   */
  public AsyncTransaction deleteConference(String conferenceId, AsyncTransactionListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_deleteConference(swigCPtr, this, conferenceId, AsyncTransactionListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new AsyncTransaction(cPtr, false);
  }

  /**
   * The two joinConference overloads differ only in the second argument; this one sends an access
   * code string to the __SWIG_1 entry.
   */
  public AsyncTransaction joinConference(String conferenceId, String accessCode, AsyncTransactionListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_joinConference__SWIG_1(swigCPtr, this, conferenceId, accessCode, AsyncTransactionListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new AsyncTransaction(cPtr, false);
  }

  /**
   * Sends answerTo.swigValue() as an int, so a null answerTo throws NullPointerException before
   * any native call is made.
   */
  public AsyncTransaction joinConference(String conferenceId, AnswerPlace answerTo, AsyncTransactionListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_joinConference__SWIG_0(swigCPtr, this, conferenceId, answerTo.swigValue(), AsyncTransactionListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new AsyncTransaction(cPtr, false);
  }

  /**
   * Takes no id; its result is a ConferencesAsyncResult, whose getValue() yields a Conferences
   * list.
   */
  public ConferencesAsyncResult getConferences(ConferencesAsyncResultListener listener) {
    long cPtr = enginesdkJNI.ConferenceService_getConferences(swigCPtr, this, ConferencesAsyncResultListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new ConferencesAsyncResult(cPtr, false);
  }

}
