package com.evrizo.engine;

/**
 * 
 * This class is the main entry point of the SDK.
 *         <p> To use it, you must first configure the engine, start the Engine, and sign in the user.
 *         <p> See {@link Configuration}.
 */
public class Engine {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wrappers from getInstance() pass cMemoryOwn false.
   */
  public Engine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Engine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The native engine cannot be destroyed from Java. An owning wrapper throws here, and there is
   * no finalize(), so garbage collection never reaches this path.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before throwing, so a second call only zeroes the pointer.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Hands the Android context over to the SDK
   */
  public static void setAndroidContext(Object context) {
    enginesdk.setAndroidContext(context);
  }

  /**
   * Helper function to provide access to the Android context from native code
   */
  public static void setAndroidContext(SWIGTYPE_p_void javaVM, SWIGTYPE_p_void env, SWIGTYPE_p_void applicationContext) {
    // A null argument is passed as pointer 0.
    enginesdkJNI.Engine_setAndroidContext(SWIGTYPE_p_void.getCPtr(javaVM), SWIGTYPE_p_void.getCPtr(env), SWIGTYPE_p_void.getCPtr(applicationContext));
  }

  /**
   * Update the Engine executor to use as the event dispatcher
   */
  public static void setExecutor(Executor executor) {
    enginesdkJNI.Engine_setExecutor(Executor.getCPtr(executor), executor);
  }

  public static Engine getInstance() {
    // Each call builds a new non-owning wrapper, so two results are never ==. Compare them with
    // getCPtr() instead.
    return new Engine(enginesdkJNI.Engine_getInstance(), false);
  }

  public Configuration getConfiguration() {
    // Service and config wrappers are non-owning. Calling delete() on them only zeroes the Java
    // pointer.
    return new Configuration(enginesdkJNI.Engine_getConfiguration(swigCPtr, this), false);
  }

  public DeviceActivationService getDeviceActivationService() {
    return new DeviceActivationService(enginesdkJNI.Engine_getDeviceActivationService(swigCPtr, this), false);
  }

  public NetworkService getNetworkService() {
    return new NetworkService(enginesdkJNI.Engine_getNetworkService(swigCPtr, this), false);
  }

  public CallService getCallService() {
    return new CallService(enginesdkJNI.Engine_getCallService(swigCPtr, this), false);
  }

  public ConferenceService getConferenceService() {
    return new ConferenceService(enginesdkJNI.Engine_getConferenceService(swigCPtr, this), false);
  }

  public Version getVersion() {
    return new Version(enginesdkJNI.Engine_getVersion(swigCPtr, this), false);
  }

  /**
   * Start the engine. Sign in the user with {@link #login}, sign out with {@link #logout} and stop the engine with {@link #stop}.
   */
  public void start() {
    // Calls through a wrapper whose pointer was zeroed by delete() pass 0 to native code.
    enginesdkJNI.Engine_start(swigCPtr, this);
  }

  /**
   * Check if the engine is started
   */
  public boolean isStarted() {
    return enginesdkJNI.Engine_isStarted(swigCPtr, this);
  }

  /**
   * Stop the engine
   */
  public void stop() {
    enginesdkJNI.Engine_stop(swigCPtr, this);
  }

  /**
   * Resume logging
   */
  public void resumeLogging() {
    enginesdkJNI.Engine_resumeLogging(swigCPtr, this);
  }

  /**
   * Suspend logging
   */
  public void suspendLogging() {
    enginesdkJNI.Engine_suspendLogging(swigCPtr, this);
  }

  /**
   * Sign in the user with the given device activation information
   */
  public void login(DeviceActivationInfo info) {
    // A null or deleted info is passed as pointer 0.
    enginesdkJNI.Engine_login(swigCPtr, this, DeviceActivationInfo.getCPtr(info), info);
  }

  /**
   * Sign out the user after user has successfully logged in
   */
  public void logout() {
    enginesdkJNI.Engine_logout(swigCPtr, this);
  }

  /**
   * Check if this device is currently signed in
   */
  public boolean isLoggedIn() {
    return enginesdkJNI.Engine_isLoggedIn(swigCPtr, this);
  }

  /**
   * Register the path strategy used by the SDK
   */
  public void setPathStrategy(PathStrategy strategy) {
    // The Java object is passed together with its pointer; null is passed as 0.
    enginesdkJNI.Engine_setPathStrategy(swigCPtr, this, PathStrategy.getCPtr(strategy), strategy);
  }

  /**
   * Register the object that provides data access for the SDK
   */
  public void setPersistenceStrategy(PersistenceStrategy strategy) {
    enginesdkJNI.Engine_setPersistenceStrategy(swigCPtr, this, PersistenceStrategy.getCPtr(strategy), strategy);
  }

  /**
   * Set the engine listener to receive some callbacks from the engine.
   */
  public void setEngineListener(EngineListener listener) {
    // A subclassed listener is a director, so overridden callbacks run in Java.
    enginesdkJNI.Engine_setEngineListener(swigCPtr, this, EngineListener.getCPtr(listener), listener);
  }

  /**
   * Set the engine logger listener to receive some callbacks from the engine.
   */
  public void setLoggerListener(LoggerListener listener) {
    enginesdkJNI.Engine_setLoggerListener(swigCPtr, this, LoggerListener.getCPtr(listener), listener);
  }

  /**
   * Force the engine to resume
   */
  public void forceResume() {
    enginesdkJNI.Engine_forceResume(swigCPtr, this);
  }

  /**
   * Set the API access strategy
   */
  public void setApiAccessStrategy(ApiAccessStrategy apiAccessStrategy) {
    enginesdkJNI.Engine_setApiAccessStrategy(swigCPtr, this, ApiAccessStrategy.getCPtr(apiAccessStrategy), apiAccessStrategy);
  }

}
