/*
 * Wraps a native key-value persistence object with bool, int and string reads and writes that Java
 * subclasses can override. Each method sends its call to one of two JNI entries: the plain one
 * when the object is exactly PersistenceStrategy, the explicit one when it is a subclass.
 * Ownership of the native object moves with swigReleaseOwnership and swigTakeOwnership, and delete
 * frees it only while owned.
 */
package com.evrizo.engine;

public class PersistenceStrategy {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PersistenceStrategy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PersistenceStrategy obj) {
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
        enginesdkJNI.delete_PersistenceStrategy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean hasValueForKey(String key) {
    // The class test matters for subclasses: a super.hasValueForKey call from an override takes
    // the explicit path, which stays on the native base version instead of dispatching back into
    // the override.
    if (getClass() == PersistenceStrategy.class) return enginesdkJNI.PersistenceStrategy_hasValueForKey(swigCPtr, this, key); else
      return enginesdkJNI.PersistenceStrategy_hasValueForKeySwigExplicitPersistenceStrategy(swigCPtr, this, key);
  }

  public boolean readBoolValue(String key) {
    if (getClass() == PersistenceStrategy.class) return enginesdkJNI.PersistenceStrategy_readBoolValue(swigCPtr, this, key); else
      return enginesdkJNI.PersistenceStrategy_readBoolValueSwigExplicitPersistenceStrategy(swigCPtr, this, key);
  }

  public int readIntValue(String key) {
    if (getClass() == PersistenceStrategy.class) return enginesdkJNI.PersistenceStrategy_readIntValue(swigCPtr, this, key); else
      return enginesdkJNI.PersistenceStrategy_readIntValueSwigExplicitPersistenceStrategy(swigCPtr, this, key);
  }

  public String readStringValue(String key) {
    if (getClass() == PersistenceStrategy.class) return enginesdkJNI.PersistenceStrategy_readStringValue(swigCPtr, this, key); else
      return enginesdkJNI.PersistenceStrategy_readStringValueSwigExplicitPersistenceStrategy(swigCPtr, this, key);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Clears the Java flag and tells native code, so neither delete nor finalize on this object
    // frees the native object afterwards.
    swigCMemOwn = false;
    enginesdkJNI.PersistenceStrategy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.PersistenceStrategy_change_ownership(this, swigCPtr, true);
  }

  public void writeBoolValue(String key, boolean value) {
    if (getClass() == PersistenceStrategy.class) enginesdkJNI.PersistenceStrategy_writeBoolValue(swigCPtr, this, key, value); else
      enginesdkJNI.PersistenceStrategy_writeBoolValueSwigExplicitPersistenceStrategy(swigCPtr, this, key, value);
  }

  public void writeIntValue(String key, int value) {
    if (getClass() == PersistenceStrategy.class) enginesdkJNI.PersistenceStrategy_writeIntValue(swigCPtr, this, key, value); else
      enginesdkJNI.PersistenceStrategy_writeIntValueSwigExplicitPersistenceStrategy(swigCPtr, this, key, value);
  }

  public void writeStringValue(String key, String value) {
    if (getClass() == PersistenceStrategy.class) enginesdkJNI.PersistenceStrategy_writeStringValue(swigCPtr, this, key, value); else
      enginesdkJNI.PersistenceStrategy_writeStringValueSwigExplicitPersistenceStrategy(swigCPtr, this, key, value);
  }

  public PersistenceStrategy() {
    this(enginesdkJNI.new_PersistenceStrategy(), true);
    // Links the new native object to this Java instance; it needs swigCPtr, so it runs after
    // this(...) has stored the pointer.
    enginesdkJNI.PersistenceStrategy_director_connect(this, swigCPtr, true, true);
  }

}
