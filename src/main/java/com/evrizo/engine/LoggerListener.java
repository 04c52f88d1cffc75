/*
 * Wraps a log-callback object behind a bridge handle. Java subclasses can override onLogMessage
 * and be reached from the other side through the director connection made in the no-argument
 * constructor. Ownership of the underlying object can be handed back and forth with
 * swigReleaseOwnership and swigTakeOwnership. AdditionalInfo is a separately owned wrapper whose
 * getters and setters read and write four fields through the bridge.
 */
package com.evrizo.engine;

public class LoggerListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public LoggerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(LoggerListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * Frees the underlying listener only while it is owned. Either way the handle is zeroed, so
   * repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_LoggerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public void finalize() {
    delete();
  }
  public void onLogMessage(LoggerListener.Severity severity, String module, String message, long timestampInSeconds, String threadId, LoggerListener.AdditionalInfo additionalInfo) {
    // A plain LoggerListener uses the ordinary entry. A subclass instance uses the explicit entry,
    // so calling super.onLogMessage from an override runs the base behaviour instead of
    // dispatching back into the override. A null additionalInfo is sent as handle 0, and a null
    // severity throws NullPointerException.
    if (getClass() == LoggerListener.class) enginesdkJNI.LoggerListener_onLogMessage(swigCPtr, this, severity.swigValue(), module, message, timestampInSeconds, threadId, AdditionalInfo.getCPtr(additionalInfo), additionalInfo); else enginesdkJNI.LoggerListener_onLogMessageSwigExplicitLoggerListener(swigCPtr, this, severity.swigValue(), module, message, timestampInSeconds, threadId, AdditionalInfo.getCPtr(additionalInfo), additionalInfo);
  }

  public void swigDirectorDisconnect() {
    // Ownership is dropped first, so the delete() that follows only zeroes the handle and does not
    // call delete_LoggerListener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The Java flag and the bridge side are changed together so that both agree on which side
    // frees the object.
    enginesdkJNI.LoggerListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.LoggerListener_change_ownership(this, swigCPtr, true);
  }

  public LoggerListener() {
    this(enginesdkJNI.new_LoggerListener(), true);
    // Runs after the owning handle is stored, so the connect call gets a valid handle and this
    // object for callbacks.
    enginesdkJNI.LoggerListener_director_connect(this, swigCPtr, true, true);
  }

  /**
   * Implicit codes: Trace is 0, Error 2 and Fatal 6.
   */
  public enum Severity {
    Trace,
    Warning,
    Error,
    Debug,
    Info,
    Message,
    Fatal;

    public final int swigValue() {
      return swigValue;
    }

    public static Severity swigToEnum(int swigValue) {
      Severity[] swigValues = Severity.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Severity swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Severity.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Severity() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Severity(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Severity(Severity swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next = 0;

      private SwigNext() {}
    }
  }

  public static class AdditionalInfo {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    /**
     * The ownership flag works as in the outer class. Instances built with the no-argument
     * constructor own their handle and free it in delete().
     */
    public AdditionalInfo(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    public static long getCPtr(AdditionalInfo obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          enginesdkJNI.delete_LoggerListener_AdditionalInfo(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    public void finalize() {
      delete();
    }
    public String getFile() {
      return enginesdkJNI.LoggerListener_AdditionalInfo_file_get(swigCPtr, this);
    }
    public String getFunction() {
      return enginesdkJNI.LoggerListener_AdditionalInfo_function_get(swigCPtr, this);
    }
    public int getLine() {
      return enginesdkJNI.LoggerListener_AdditionalInfo_line_get(swigCPtr, this);
    }
    public String getUseCase() {
      return enginesdkJNI.LoggerListener_AdditionalInfo_useCase_get(swigCPtr, this);
    }
    public void setFile(String value) {
      enginesdkJNI.LoggerListener_AdditionalInfo_file_set(swigCPtr, this, value);
    }
    public void setFunction(String value) {
      enginesdkJNI.LoggerListener_AdditionalInfo_function_set(swigCPtr, this, value);
    }
    public void setLine(int value) {
      enginesdkJNI.LoggerListener_AdditionalInfo_line_set(swigCPtr, this, value);
    }
    public void setUseCase(String value) {
      enginesdkJNI.LoggerListener_AdditionalInfo_useCase_set(swigCPtr, this, value);
    }
    public AdditionalInfo() {
      this(enginesdkJNI.new_LoggerListener_AdditionalInfo(), true);
    }
  }

}
