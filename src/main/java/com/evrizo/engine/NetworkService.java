/*
 * Java handle on a native network service: each method passes the stored pointer to a JNI function
 * and turns returned integers into ConnectionState, NetworkPolicy or NetworkType constants. The
 * native object is freed on delete or finalization only if this handle owns it.
 */
package com.evrizo.engine;

public class NetworkService {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public NetworkService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NetworkService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Safe to call twice: the pointer is zeroed after the first call, and native memory is
    // released only when this handle owns it.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_NetworkService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public ConnectionState getConnectionState() {
    return ConnectionState.swigToEnum(enginesdkJNI.NetworkService_getConnectionState(swigCPtr, this));
  }

  public String getLocalIpAddress() {
    return enginesdkJNI.NetworkService_getLocalIpAddress(swigCPtr, this);
  }

  public NetworkPolicy getNetworkPolicy() {
    return NetworkPolicy.swigToEnum(enginesdkJNI.NetworkService_getNetworkPolicy(swigCPtr, this));
  }

  public NetworkType getNetworkType() {
    return NetworkType.swigToEnum(enginesdkJNI.NetworkService_getNetworkType(swigCPtr, this));
  }

  public void setNetworkListener(NetworkListener listener) {
    enginesdkJNI.NetworkService_setNetworkListener(swigCPtr, this, NetworkListener.getCPtr(listener), listener);
  }

  public void setNetworkPolicy(NetworkPolicy policy) {
    enginesdkJNI.NetworkService_setNetworkPolicy(swigCPtr, this, policy.swigValue());
  }

}
