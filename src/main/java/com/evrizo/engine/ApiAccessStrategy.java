/*
 * Wraps a native object by its address and forwards four string getters to enginesdkJNI. The
 * public no-arg constructor creates the native object, owns it and connects this Java instance to
 * it as a director. The ownership flag decides whether delete frees the native object;
 * swigReleaseOwnership and swigTakeOwnership move that ownership between the two sides.
 */
package com.evrizo.engine;

public class ApiAccessStrategy {
  /**
   * Native address; set to 0 by delete, and getCPtr also reports 0 for a null wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ApiAccessStrategy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ApiAccessStrategy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize racing each other free the native object at most
   * once; the pointer is cleared even when it isn't owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ApiAccessStrategy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getDomain() {
    // The exact class uses the plain entry point, while a subclass uses the explicit one, so a
    // subclass calling super reaches the native base method instead of its own override.
    if (getClass() == ApiAccessStrategy.class) return enginesdkJNI.ApiAccessStrategy_getDomain(swigCPtr, this); else return enginesdkJNI.ApiAccessStrategy_getDomainSwigExplicitApiAccessStrategy(swigCPtr, this);
  }

  public String getServer() {
    if (getClass() == ApiAccessStrategy.class) return enginesdkJNI.ApiAccessStrategy_getServer(swigCPtr, this); else return enginesdkJNI.ApiAccessStrategy_getServerSwigExplicitApiAccessStrategy(swigCPtr, this);
  }

  public String getTicket() {
    if (getClass() == ApiAccessStrategy.class) return enginesdkJNI.ApiAccessStrategy_getTicket(swigCPtr, this); else return enginesdkJNI.ApiAccessStrategy_getTicketSwigExplicitApiAccessStrategy(swigCPtr, this);
  }

  public String getUserId() {
    if (getClass() == ApiAccessStrategy.class) return enginesdkJNI.ApiAccessStrategy_getUserId(swigCPtr, this); else return enginesdkJNI.ApiAccessStrategy_getUserIdSwigExplicitApiAccessStrategy(swigCPtr, this);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first means delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.ApiAccessStrategy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.ApiAccessStrategy_change_ownership(this, swigCPtr, true);
  }

  public ApiAccessStrategy() {
    // The wrapper owns the new native object, and director_connect then links that object to this
    // instance.
    this(enginesdkJNI.new_ApiAccessStrategy(), true);
    enginesdkJNI.ApiAccessStrategy_director_connect(this, swigCPtr, true, true);
  }

}
