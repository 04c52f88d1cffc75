/*
 * Holds a handle (swigCPtr) to an object reached through enginesdkJNI, and an ownership flag that
 * decides whether delete frees that object.
 */
package com.evrizo.engine;

public class Runnable {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Runnable(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Runnable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the object only when this wrapper owns it, then zeroes the handle so later calls,
   * finalize included, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Runnable(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void run() {
    enginesdkJNI.Runnable_run(swigCPtr, this);
  }

  /**
   * Creates an owned object and connects this Java instance to it through
   * Runnable_director_connect.
   */
  public Runnable() {
    this(enginesdkJNI.new_Runnable(), true);
    enginesdkJNI.Runnable_director_connect(this, swigCPtr, true, true);
  }

  /**
   * Clearing ownership first makes delete zero the handle without freeing the object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.Runnable_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.Runnable_change_ownership(this, swigCPtr, true);
  }

}
