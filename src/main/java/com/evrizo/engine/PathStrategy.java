/*
 * Wraps a native path-strategy object that Java code can subclass: the no-argument constructor
 * creates an owned native object and links it back to this instance, and getUserPath picks a JNI
 * entry by whether the runtime class is exactly PathStrategy.
 */
package com.evrizo.engine;

public class PathStrategy {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PathStrategy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PathStrategy obj) {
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
        enginesdkJNI.delete_PathStrategy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getUserPath() {
    if (getClass() == PathStrategy.class) return enginesdkJNI.PathStrategy_getUserPath(swigCPtr, this); else
      return enginesdkJNI.PathStrategy_getUserPathSwigExplicitPathStrategy(swigCPtr, this);
  }

  public void swigDirectorDisconnect() {
    // Dropping ownership first makes delete only zero the pointer without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.PathStrategy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.PathStrategy_change_ownership(this, swigCPtr, true);
  }

  public PathStrategy() {
    this(enginesdkJNI.new_PathStrategy(), true);
    // Runs after this(...) because the link needs the pointer stored in swigCPtr.
    enginesdkJNI.PathStrategy_director_connect(this, swigCPtr, true, true);
  }

}
