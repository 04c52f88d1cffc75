/*
 * Holds a native object's address and reads its integer result code through enginesdkJNI; delete
 * frees the native object once, and only when this wrapper owns it, and finalize calls delete.
 */
package com.evrizo.engine;

public class AsyncTransaction {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AsyncTransaction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AsyncTransaction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_AsyncTransaction(swigCPtr);
      }
      // Cleared even when unowned, so repeated delete calls do nothing.
      swigCPtr = 0;
    }
  }

  public int getResultCode() {
    return enginesdkJNI.AsyncTransaction_getResultCode(swigCPtr, this);
  }

}
