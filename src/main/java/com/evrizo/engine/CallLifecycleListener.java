/*
 * Java side of a native listener told when calls are created and terminated. The no-argument
 * constructor owns a new native listener and wires it to this object. The two-argument constructor
 * only wraps an existing pointer without linking it. Callbacks pick the explicit base entry point
 * whenever the runtime class is a subclass.
 */
package com.evrizo.engine;

public class CallLifecycleListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native listener as is. Whether it is freed later depends on cMemoryOwn.
   */
  public CallLifecycleListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallLifecycleListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallLifecycleListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void onCallCreated(Call call) {
    if (getClass() == CallLifecycleListener.class) enginesdkJNI.CallLifecycleListener_onCallCreated(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallLifecycleListener_onCallCreatedSwigExplicitCallLifecycleListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onCallTerminated(Call call) {
    if (getClass() == CallLifecycleListener.class) enginesdkJNI.CallLifecycleListener_onCallTerminated(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallLifecycleListener_onCallTerminatedSwigExplicitCallLifecycleListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.CallLifecycleListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.CallLifecycleListener_change_ownership(this, swigCPtr, true);
  }

  public CallLifecycleListener() {
    this(enginesdkJNI.new_CallLifecycleListener(), true);
    // This runs after this() has stored the pointer, since director_connect needs both the Java
    // object and its native address.
    enginesdkJNI.CallLifecycleListener_director_connect(this, swigCPtr, true, true);
  }

}
