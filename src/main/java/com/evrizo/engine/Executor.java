/*
 * Lets Java supply the task scheduler that Engine.setExecutor hands to the native side: a subclass
 * overrides post, postDelayed and cancel, and the no-arg constructor creates an owned native
 * object and connects it to this instance. Each method calls the plain native method for an exact
 * Executor and the SwigExplicitExecutor variant for any subclass. post and postDelayed return a
 * String, and cancel takes a String task id.
 */
package com.evrizo.engine;

/**
 * Provides a mechanism to run code on the correct thread
 */
public class Executor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Executor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Executor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Executor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Execute the required operation
   */
  public String post(Runnable runnable) {
    // Runnable resolves to this package's own class, not java.lang.Runnable, since it provides
    // getCPtr; a null runnable is sent as handle 0.
    return (getClass() == Executor.class) ? enginesdkJNI.Executor_post(swigCPtr, this, Runnable.getCPtr(runnable), runnable) : enginesdkJNI.Executor_postSwigExplicitExecutor(swigCPtr, this, Runnable.getCPtr(runnable), runnable);
  }

  /**
   * Queue the operation to be run after a delay
   */
  public String postDelayed(Runnable runnable, int delay_ms) {
    // delay_ms is an int of milliseconds and is passed through unchanged.
    return (getClass() == Executor.class) ? enginesdkJNI.Executor_postDelayed(swigCPtr, this, Runnable.getCPtr(runnable), runnable, delay_ms) : enginesdkJNI.Executor_postDelayedSwigExplicitExecutor(swigCPtr, this, Runnable.getCPtr(runnable), runnable, delay_ms);
  }

  /**
   * Cancel the task with the given id if possible
   */
  public void cancel(String taskId) {
    if (getClass() == Executor.class) enginesdkJNI.Executor_cancel(swigCPtr, this, taskId); else enginesdkJNI.Executor_cancelSwigExplicitExecutor(swigCPtr, this, taskId);
  }

  public void swigDirectorDisconnect() {
    // Dropping ownership first means delete() only zeroes swigCPtr and never calls
    // delete_Executor.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.Executor_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.Executor_change_ownership(this, swigCPtr, true);
  }

  public Executor() {
    // The owning this(...) call must run first so that swigCPtr is set before director_connect
    // links the native object to this instance.
    this(enginesdkJNI.new_Executor(), true);
    enginesdkJNI.Executor_director_connect(this, swigCPtr, true, true);
  }

}
