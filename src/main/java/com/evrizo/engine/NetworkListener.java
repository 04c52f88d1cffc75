/*
 * Wraps a network-event listener behind a bridge handle, with the same ownership and delete()
 * rules as the other wrappers. Its two callbacks choose the ordinary or explicit bridge entry by
 * whether this object is a subclass. The no-argument constructor connects the object for
 * callbacks.
 */
package com.evrizo.engine;

public class NetworkListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public NetworkListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(NetworkListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_NetworkListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public void finalize() {
    delete();
  }
  public void onConnectionStateChanged(ConnectionState state) {
    // Subclass instances take the explicit entry, so a super call from an override does not loop
    // back. A null state throws NullPointerException.
    if (getClass() == NetworkListener.class) enginesdkJNI.NetworkListener_onConnectionStateChanged(swigCPtr, this, state.swigValue()); else enginesdkJNI.NetworkListener_onConnectionStateChangedSwigExplicitNetworkListener(swigCPtr, this, state.swigValue());
  }

  public void onIpChanged(String newIp) {
    if (getClass() == NetworkListener.class) enginesdkJNI.NetworkListener_onIpChanged(swigCPtr, this, newIp); else enginesdkJNI.NetworkListener_onIpChangedSwigExplicitNetworkListener(swigCPtr, this, newIp);
  }
  public void swigDirectorDisconnect() {
    // Clearing ownership first means delete() only zeroes the handle.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.NetworkListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.NetworkListener_change_ownership(this, swigCPtr, true);
  }

  public NetworkListener() {
    this(enginesdkJNI.new_NetworkListener(), true);
    // Connects only after the owned handle has been assigned by this(...).
    enginesdkJNI.NetworkListener_director_connect(this, swigCPtr, true, true);
  }

}
