/*
 * Wraps a native listener with success, failure and timeout callbacks that each receive an
 * AsyncTransaction. The no-arg constructor creates and owns the native listener and connects it to
 * this instance, so a subclass's overrides can be reached from native calls. Each callback passes
 * enginesdkJNI both the transaction's native address, which is 0 for null, and the Java object
 * itself. The ownership flag, which swigReleaseOwnership and swigTakeOwnership switch, decides
 * whether delete frees the native listener.
 */
package com.evrizo.engine;

public class AsyncTransactionListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AsyncTransactionListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AsyncTransactionListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the native listener only while it is owned, then zeroes the pointer so later calls pass
   * 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_AsyncTransactionListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onFailure(AsyncTransaction transaction) {
    // An exact AsyncTransactionListener calls the plain entry point; a subclass uses the explicit
    // variant, so super.onFailure runs the native base method rather than looping back into the
    // override.
    if (getClass() == AsyncTransactionListener.class) enginesdkJNI.AsyncTransactionListener_onFailure(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction); else enginesdkJNI.AsyncTransactionListener_onFailureSwigExplicitAsyncTransactionListener(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction);
  }

  public void onSuccess(AsyncTransaction transaction) {
    if (getClass() == AsyncTransactionListener.class) enginesdkJNI.AsyncTransactionListener_onSuccess(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction); else enginesdkJNI.AsyncTransactionListener_onSuccessSwigExplicitAsyncTransactionListener(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction);
  }

  public void onTimeout(AsyncTransaction transaction) {
    if (getClass() == AsyncTransactionListener.class) enginesdkJNI.AsyncTransactionListener_onTimeout(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction); else enginesdkJNI.AsyncTransactionListener_onTimeoutSwigExplicitAsyncTransactionListener(swigCPtr, this, AsyncTransaction.getCPtr(transaction), transaction);
  }

  /**
   * Ownership is dropped before delete, so the pointer is cleared without freeing the native
   * listener.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.AsyncTransactionListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.AsyncTransactionListener_change_ownership(this, swigCPtr, true);
  }

  public AsyncTransactionListener() {
    // The new native listener is owned here, and director_connect then binds it to this instance.
    this(enginesdkJNI.new_AsyncTransactionListener(), true);
    enginesdkJNI.AsyncTransactionListener_director_connect(this, swigCPtr, true, true);
  }

}
