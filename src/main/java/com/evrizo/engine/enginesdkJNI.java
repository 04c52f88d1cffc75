/*
 * Declares the Java side of the bridge to the native enginesdk library. Most operations on the
 * engine, its configuration, calls, conferences, network state, device activation and helper
 * containers are static native methods. Each takes the native receiver's address as a long,
 * usually followed by the Java wrapper it belongs to. Objects cross as long addresses, enums as
 * ints and text as String. Traffic in the other direction enters through the public static
 * SwigDirector_ methods: native code calls them, and they wrap incoming addresses in non-owning
 * Java objects, turn ints into enum constants and dispatch to the application's listener or
 * strategy object. None of this works until the static initializer at the end has loaded the
 * library and run swig_module_init.
 */
package com.evrizo.engine;

/**
 * Has no fields and needs no instance; every member is static. The JVM binds each native method to
 * a library symbol derived from the package, class and method names and the parameter types.
 * Renaming, moving or re-typing any declaration here therefore breaks that binding: the first call
 * then fails with UnsatisfiedLinkError, even though compilation still succeeds. The same holds in
 * reverse for the public SwigDirector_ methods, which native code looks up by name and signature.
 */
public class enginesdkJNI {
  /**
   * This is the only native taking a plain Object rather than an address and wrapper pair. It is
   * static and names no Engine, so it applies to the library as a whole rather than to one engine.
   */
  public final static native void setAndroidContext(Object jarg1);
  /**
   * Unlike the other Engine_ entries, this one passes three raw addresses and no Java wrapper
   * objects. Nothing in the call itself therefore keeps the corresponding Java objects reachable
   * while it runs.
   */
  public final static native void Engine_setAndroidContext(long jarg1, long jarg2, long jarg3);
  /**
   * Takes no receiver and returns an address, which makes it the only way to obtain an engine in
   * this class. No new_Engine or delete_Engine is declared, so the engine's native lifetime is
   * never ended from here.
   */
  public final static native long Engine_getInstance();
  /**
   * Unlike the other Engine_ setters, this one carries no engine address, only the Executor's
   * address and its wrapper. The executor is registered without reference to any particular engine
   * instance.
   */
  public final static native void Engine_setExecutor(long jarg1, Executor jarg1_);
  /**
   * The four strategy and listener setters below share one shape: the engine's address and
   * wrapper, then the collaborator's address and wrapper. Each collaborator type has
   * director_connect further down, so native code can call back into its Java methods once it is
   * registered. Whether native code then holds the Java object strongly or weakly was decided by
   * the weak_global flag given at connect time.
   */
  public final static native void Engine_setApiAccessStrategy(long jarg1, Engine jarg1_, long jarg2, ApiAccessStrategy jarg2_);
  public final static native void Engine_setPersistenceStrategy(long jarg1, Engine jarg1_, long jarg2, PersistenceStrategy jarg2_);
  public final static native void Engine_setPathStrategy(long jarg1, Engine jarg1_, long jarg2, PathStrategy jarg2_);
  public final static native void Engine_setLoggerListener(long jarg1, Engine jarg1_, long jarg2, LoggerListener jarg2_);
  public final static native void Engine_setEngineListener(long jarg1, Engine jarg1_, long jarg2, EngineListener jarg2_);
  /**
   * None of the lifecycle calls from forceResume through resumeLogging return anything. The only
   * engine state that can be read back directly is isLoggedIn and isStarted, further down.
   * Progress of sign-in and sign-out is exposed to Java through the EngineListener upcalls
   * onSigningIn, onSignedIn, onSigningInFailed, onSigningOut and onSignedOut.
   */
  public final static native void Engine_forceResume(long jarg1, Engine jarg1_);
  public final static native void Engine_start(long jarg1, Engine jarg1_);
  public final static native void Engine_stop(long jarg1, Engine jarg1_);
  /**
   * Login passes the activation info as an address plus its wrapper, like the other object-typed
   * arguments, so the DeviceActivationInfo wrapper stays referenced for the length of the native
   * call.
   */
  public final static native void Engine_login(long jarg1, Engine jarg1_, long jarg2, DeviceActivationInfo jarg2_);
  public final static native void Engine_logout(long jarg1, Engine jarg1_);
  public final static native void Engine_suspendLogging(long jarg1, Engine jarg1_);
  public final static native void Engine_resumeLogging(long jarg1, Engine jarg1_);
  /**
   * The version, each service and the configuration come back as bare addresses. Whatever Java
   * object is built around each one decides whether its delete_ counterpart will ever be called.
   * Version, CallService, DeviceActivationService, NetworkService, ConferenceService and
   * Configuration have no new_ native here, so instances can only originate from these getters.
   */
  public final static native long Engine_getVersion(long jarg1, Engine jarg1_);
  public final static native long Engine_getCallService(long jarg1, Engine jarg1_);
  public final static native long Engine_getDeviceActivationService(long jarg1, Engine jarg1_);
  public final static native long Engine_getNetworkService(long jarg1, Engine jarg1_);
  public final static native long Engine_getConferenceService(long jarg1, Engine jarg1_);
  public final static native long Engine_getConfiguration(long jarg1, Engine jarg1_);
  public final static native boolean Engine_isLoggedIn(long jarg1, Engine jarg1_);
  public final static native boolean Engine_isStarted(long jarg1, Engine jarg1_);
  /**
   * Configuration is exposed as get/set pairs over the native object. getSipInstanceId has no
   * setter, so that value can be read but not written through this class. Device activation info
   * has an extra hasDeviceActivationInfo query, which lets a caller test for presence without
   * fetching an object address.
   */
  public final static native String Configuration_getApplicationName(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setApplicationName(long jarg1, Configuration jarg1_, String jarg2);
  public final static native String Configuration_getCertificateStorePath(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setCertificateStorePath(long jarg1, Configuration jarg1_, String jarg2);
  public final static native long Configuration_getDeviceActivationInfo(long jarg1, Configuration jarg1_);
  public final static native boolean Configuration_hasDeviceActivationInfo(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setDeviceActivationInfo(long jarg1, Configuration jarg1_, long jarg2, DeviceActivationInfo jarg2_);
  /**
   * The incoming calls limit crosses as a Java int, so it holds 32-bit signed values on the Java
   * side.
   */
  public final static native int Configuration_getIncomingCallsLimit(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setIncomingCallsLimit(long jarg1, Configuration jarg1_, int jarg2);
  public final static native String Configuration_getPushNotificationType(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setPushNotificationType(long jarg1, Configuration jarg1_, String jarg2);
  public final static native String Configuration_getPushNotificationUri(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setPushNotificationUri(long jarg1, Configuration jarg1_, String jarg2);
  public final static native String Configuration_getSipInstanceId(long jarg1, Configuration jarg1_);
  public final static native String Configuration_getUserAgentHeader(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setUserAgentHeader(long jarg1, Configuration jarg1_, String jarg2);
  /**
   * Certificate validation is a plain boolean flag. The certificate store path configured above is
   * a separate String setting.
   */
  public final static native boolean Configuration_getValidateCertificates(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setValidateCertificates(long jarg1, Configuration jarg1_, boolean jarg2);
  public final static native String Configuration_getVendorName(long jarg1, Configuration jarg1_);
  public final static native void Configuration_setVendorName(long jarg1, Configuration jarg1_, String jarg2);
  /**
   * Only deletion is declared for Configuration and Version; creation happens on the native side.
   * Calling either delete on an address still in use by the engine would leave its other wrappers
   * pointing at freed memory.
   */
  public final static native void delete_Configuration(long jarg1);
  public final static native void delete_Version(long jarg1);
  /**
   * Both version getters are spelled with a capital G. The native symbols match these exact
   * spellings, so the wrapper must use them as written.
   */
  public final static native String Version_GetApiVersion(long jarg1, Version jarg1_);
  public final static native String Version_GetCoreVersion(long jarg1, Version jarg1_);
  /**
   * AsyncTransaction, like the typed results below, has a delete_ but no new_. Instances reach
   * Java only from native returns or through the listener upcalls, where they are wrapped without
   * ownership.
   */
  public final static native void delete_AsyncTransaction(long jarg1);
  public final static native int AsyncTransaction_getResultCode(long jarg1, AsyncTransaction jarg1_);
  /**
   * Every director type in this class follows one protocol. new_ creates the native half and
   * returns its address. director_connect binds a Java object to that address: mem_own says
   * whether Java owns the native memory, and weak_global says whether native code keeps only a
   * weak global reference, which lets the Java object be collected. change_ownership later moves
   * ownership one way or the other. The plain method natives dispatch virtually and may therefore
   * land back in a Java override. The ...SwigExplicit... variants run the native base
   * implementation directly, so a Java class that keeps the default can reach it without the call
   * bouncing back into Java.
   */
  public final static native long new_AsyncTransactionListener();
  public final static native void delete_AsyncTransactionListener(long jarg1);
  public final static native void AsyncTransactionListener_director_connect(AsyncTransactionListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AsyncTransactionListener_change_ownership(AsyncTransactionListener obj, long cptr, boolean take_or_release);
  /**
   * onSuccess, onFailure and onTimeout each take the listener and the AsyncTransaction as address
   * plus wrapper pairs. The same three-outcome shape repeats for the Boolean, Conference,
   * Conferences and DeviceActivation result listeners.
   */
  public final static native void AsyncTransactionListener_onSuccess(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  public final static native void AsyncTransactionListener_onFailure(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  public final static native void AsyncTransactionListener_onTimeout(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  public final static native void AsyncTransactionListener_onSuccessSwigExplicitAsyncTransactionListener(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  public final static native void AsyncTransactionListener_onFailureSwigExplicitAsyncTransactionListener(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  public final static native void AsyncTransactionListener_onTimeoutSwigExplicitAsyncTransactionListener(long jarg1, AsyncTransactionListener jarg1_, long jarg2, AsyncTransaction jarg2_);
  /**
   * DeviceActivationInfo can be constructed from Java. Its four String members use _set/_get
   * natives, which read and write the native fields directly rather than going through methods.
   */
  public final static native long new_DeviceActivationInfo();
  public final static native void delete_DeviceActivationInfo(long jarg1);
  public final static native void DeviceActivationInfo_ticket_set(long jarg1, DeviceActivationInfo jarg1_, String jarg2);
  public final static native String DeviceActivationInfo_ticket_get(long jarg1, DeviceActivationInfo jarg1_);
  public final static native void DeviceActivationInfo_baseUrl_set(long jarg1, DeviceActivationInfo jarg1_, String jarg2);
  public final static native String DeviceActivationInfo_baseUrl_get(long jarg1, DeviceActivationInfo jarg1_);
  public final static native void DeviceActivationInfo_domain_set(long jarg1, DeviceActivationInfo jarg1_, String jarg2);
  public final static native String DeviceActivationInfo_domain_get(long jarg1, DeviceActivationInfo jarg1_);
  public final static native void DeviceActivationInfo_userId_set(long jarg1, DeviceActivationInfo jarg1_, String jarg2);
  public final static native String DeviceActivationInfo_userId_get(long jarg1, DeviceActivationInfo jarg1_);
  /**
   * BooleanAsyncResult returns its value as a Java boolean. The Conference, Conferences and
   * DeviceActivation results below instead return an address from getValue, which needs wrapping
   * before use.
   */
  public final static native void delete_BooleanAsyncResult(long jarg1);
  public final static native int BooleanAsyncResult_getResultCode(long jarg1, BooleanAsyncResult jarg1_);
  public final static native boolean BooleanAsyncResult_getValue(long jarg1, BooleanAsyncResult jarg1_);
  /**
   * The BooleanAsyncResultListener block follows the same director protocol and three outcomes as
   * AsyncTransactionListener, with BooleanAsyncResult as the argument type.
   */
  public final static native long new_BooleanAsyncResultListener();
  public final static native void delete_BooleanAsyncResultListener(long jarg1);
  public final static native void BooleanAsyncResultListener_director_connect(BooleanAsyncResultListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void BooleanAsyncResultListener_change_ownership(BooleanAsyncResultListener obj, long cptr, boolean take_or_release);
  public final static native void BooleanAsyncResultListener_onSuccess(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  public final static native void BooleanAsyncResultListener_onFailure(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  public final static native void BooleanAsyncResultListener_onTimeout(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  public final static native void BooleanAsyncResultListener_onSuccessSwigExplicitBooleanAsyncResultListener(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  public final static native void BooleanAsyncResultListener_onFailureSwigExplicitBooleanAsyncResultListener(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  public final static native void BooleanAsyncResultListener_onTimeoutSwigExplicitBooleanAsyncResultListener(long jarg1, BooleanAsyncResultListener jarg1_, long jarg2, BooleanAsyncResult jarg2_);
  /**
   * getValue here returns a long address rather than a Java object. The caller wraps it, and the
   * ownership flag chosen for that wrapper decides whether it may delete the native value.
   */
  public final static native void delete_ConferenceAsyncResult(long jarg1);
  public final static native int ConferenceAsyncResult_getResultCode(long jarg1, ConferenceAsyncResult jarg1_);
  public final static native long ConferenceAsyncResult_getValue(long jarg1, ConferenceAsyncResult jarg1_);
  public final static native long new_ConferenceAsyncResultListener();
  public final static native void delete_ConferenceAsyncResultListener(long jarg1);
  public final static native void ConferenceAsyncResultListener_director_connect(ConferenceAsyncResultListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ConferenceAsyncResultListener_change_ownership(ConferenceAsyncResultListener obj, long cptr, boolean take_or_release);
  public final static native void ConferenceAsyncResultListener_onSuccess(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  public final static native void ConferenceAsyncResultListener_onFailure(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  public final static native void ConferenceAsyncResultListener_onTimeout(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  public final static native void ConferenceAsyncResultListener_onSuccessSwigExplicitConferenceAsyncResultListener(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  public final static native void ConferenceAsyncResultListener_onFailureSwigExplicitConferenceAsyncResultListener(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  public final static native void ConferenceAsyncResultListener_onTimeoutSwigExplicitConferenceAsyncResultListener(long jarg1, ConferenceAsyncResultListener jarg1_, long jarg2, ConferenceAsyncResult jarg2_);
  /**
   * This is the plural counterpart of ConferenceAsyncResult, with the same layout: an int result
   * code and the value as an address.
   */
  public final static native void delete_ConferencesAsyncResult(long jarg1);
  public final static native int ConferencesAsyncResult_getResultCode(long jarg1, ConferencesAsyncResult jarg1_);
  public final static native long ConferencesAsyncResult_getValue(long jarg1, ConferencesAsyncResult jarg1_);
  public final static native long new_ConferencesAsyncResultListener();
  public final static native void delete_ConferencesAsyncResultListener(long jarg1);
  public final static native void ConferencesAsyncResultListener_director_connect(ConferencesAsyncResultListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ConferencesAsyncResultListener_change_ownership(ConferencesAsyncResultListener obj, long cptr, boolean take_or_release);
  public final static native void ConferencesAsyncResultListener_onSuccess(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  public final static native void ConferencesAsyncResultListener_onFailure(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  public final static native void ConferencesAsyncResultListener_onTimeout(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  public final static native void ConferencesAsyncResultListener_onSuccessSwigExplicitConferencesAsyncResultListener(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  public final static native void ConferencesAsyncResultListener_onFailureSwigExplicitConferencesAsyncResultListener(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  public final static native void ConferencesAsyncResultListener_onTimeoutSwigExplicitConferencesAsyncResultListener(long jarg1, ConferencesAsyncResultListener jarg1_, long jarg2, ConferencesAsyncResult jarg2_);
  /**
   * This is the device-activation result, again with an int code and the value as an address. Only
   * the activation calls on DeviceActivationService take its listener type.
   */
  public final static native void delete_DeviceActivationAsyncResult(long jarg1);
  public final static native int DeviceActivationAsyncResult_getResultCode(long jarg1, DeviceActivationAsyncResult jarg1_);
  public final static native long DeviceActivationAsyncResult_getValue(long jarg1, DeviceActivationAsyncResult jarg1_);
  /**
   * The DeviceActivationAsyncResultListener block follows the same director protocol as the other
   * result listeners.
   */
  public final static native long new_DeviceActivationAsyncResultListener();
  public final static native void delete_DeviceActivationAsyncResultListener(long jarg1);
  public final static native void DeviceActivationAsyncResultListener_director_connect(DeviceActivationAsyncResultListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void DeviceActivationAsyncResultListener_change_ownership(DeviceActivationAsyncResultListener obj, long cptr, boolean take_or_release);
  public final static native void DeviceActivationAsyncResultListener_onSuccess(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  public final static native void DeviceActivationAsyncResultListener_onFailure(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  public final static native void DeviceActivationAsyncResultListener_onTimeout(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  public final static native void DeviceActivationAsyncResultListener_onSuccessSwigExplicitDeviceActivationAsyncResultListener(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  public final static native void DeviceActivationAsyncResultListener_onFailureSwigExplicitDeviceActivationAsyncResultListener(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  public final static native void DeviceActivationAsyncResultListener_onTimeoutSwigExplicitDeviceActivationAsyncResultListener(long jarg1, DeviceActivationAsyncResultListener jarg1_, long jarg2, DeviceActivationAsyncResult jarg2_);
  /**
   * Calls is a native list of Call elements with list-style operations. The constructor suffixes
   * are __SWIG_0 for empty, __SWIG_1 for a copy of another Calls, and __SWIG_2 for a count plus
   * one Call to fill every slot, for example (3, call) giving three entries. They are declared out
   * of order, so match them by parameter list. Size and indexes are ints, while capacity and
   * reserve use longs.
   */
  public final static native long new_Calls__SWIG_1(long jarg1, Calls jarg1_);
  public final static native long new_Calls__SWIG_2(int jarg1, long jarg2, Call jarg2_);
  public final static native int Calls_doSize(long jarg1, Calls jarg1_);
  public final static native boolean Calls_isEmpty(long jarg1, Calls jarg1_);
  /**
   * Elements come back as addresses. doSet and doRemove also return an element address, which the
   * caller must wrap before use.
   */
  public final static native long Calls_doGet(long jarg1, Calls jarg1_, int jarg2);
  public final static native long Calls_doSet(long jarg1, Calls jarg1_, int jarg2, long jarg3, Call jarg3_);
  /**
   * __SWIG_0 appends at the end. __SWIG_1 inserts at the given int index, which comes before the
   * element arguments.
   */
  public final static native void Calls_doAdd__SWIG_0(long jarg1, Calls jarg1_, long jarg2, Call jarg2_);
  public final static native void Calls_doAdd__SWIG_1(long jarg1, Calls jarg1_, int jarg2, long jarg3, Call jarg3_);
  public final static native long Calls_doRemove(long jarg1, Calls jarg1_, int jarg2);
  /**
   * doRemoveRange takes two int bounds on the receiver and returns nothing.
   */
  public final static native void Calls_doRemoveRange(long jarg1, Calls jarg1_, int jarg2, int jarg3);
  public final static native long new_Calls__SWIG_0();
  public final static native long Calls_capacity(long jarg1, Calls jarg1_);
  public final static native void Calls_reserve(long jarg1, Calls jarg1_, long jarg2);
  public final static native void Calls_clear(long jarg1, Calls jarg1_);
  public final static native void delete_Calls(long jarg1);
  /**
   * This converts a Call address into the address of its native base-class part. That conversion
   * is what lets a Call wrapper be handed to code expecting the base type without reinterpreting
   * the raw pointer.
   */
  public final static native long Call_SWIGUpcast(long jarg1);
  /**
   * The Call getters return scalars and Strings directly. The exception is getParticipants, which
   * yields a container address. getStartTime and getDuration are raw longs whose unit is decided
   * natively.
   */
  public final static native String Call_getCallId(long jarg1, Call jarg1_);
  public final static native String Call_getUniqueId(long jarg1, Call jarg1_);
  public final static native String Call_getCtiCallId(long jarg1, Call jarg1_);
  public final static native boolean Call_isIncoming(long jarg1, Call jarg1_);
  public final static native long Call_getStartTime(long jarg1, Call jarg1_);
  public final static native long Call_getDuration(long jarg1, Call jarg1_);
  public final static native long Call_getParticipants(long jarg1, Call jarg1_);
  /**
   * Terminated reason, its cause, last failure and call state all cross as ints. The upcall
   * onCallStateChanged shows the conversion for call state, ICall.CallState.swigToEnum, which is
   * applied on the Java side.
   */
  public final static native int Call_getTerminatedReason(long jarg1, Call jarg1_);
  public final static native int Call_getTerminatedReasonCause(long jarg1, Call jarg1_);
  public final static native int Call_getLastCallFailure(long jarg1, Call jarg1_);
  public final static native String Call_getLastCallFailureReason(long jarg1, Call jarg1_);
  public final static native int Call_getCallState(long jarg1, Call jarg1_);
  public final static native String Call_getRemotePartyId(long jarg1, Call jarg1_);
  public final static native String Call_getRemotePartyDisplayName(long jarg1, Call jarg1_);
  public final static native String Call_getRemotePartyDisplayNumber(long jarg1, Call jarg1_);
  public final static native boolean Call_isConference(long jarg1, Call jarg1_);
  public final static native boolean Call_isRecording(long jarg1, Call jarg1_);
  public final static native boolean Call_isMuted(long jarg1, Call jarg1_);
  public final static native boolean Call_isReferred(long jarg1, Call jarg1_);
  public final static native boolean Call_isTransferring(long jarg1, Call jarg1_);
  public final static native boolean Call_isPending(long jarg1, Call jarg1_);
  /**
   * Each can... query is a separate native call from the matching action below it. Checking a flag
   * and then acting on it are therefore two crossings with no lock between them. Capability
   * changes are signalled by onCallCapabilitiesChanged.
   */
  public final static native boolean Call_canAnswer(long jarg1, Call jarg1_);
  public final static native boolean Call_canHangup(long jarg1, Call jarg1_);
  public final static native boolean Call_canAdd(long jarg1, Call jarg1_);
  public final static native boolean Call_canRemove(long jarg1, Call jarg1_);
  public final static native boolean Call_canTransfer(long jarg1, Call jarg1_);
  public final static native boolean Call_canHold(long jarg1, Call jarg1_);
  public final static native boolean Call_canResume(long jarg1, Call jarg1_);
  public final static native boolean Call_canRecord(long jarg1, Call jarg1_);
  public final static native boolean Call_canLeave(long jarg1, Call jarg1_);
  public final static native boolean Call_canSendDtmf(long jarg1, Call jarg1_);
  public final static native void Call_answer(long jarg1, Call jarg1_);
  public final static native void Call_decline(long jarg1, Call jarg1_);
  /**
   * The two overload families are numbered differently. reject__SWIG_0 takes no int and
   * reject__SWIG_1 takes one, while cancel__SWIG_0 takes the int and cancel__SWIG_1 does not. Pick
   * overloads by parameters, never by suffix.
   */
  public final static native void Call_reject__SWIG_0(long jarg1, Call jarg1_);
  public final static native void Call_reject__SWIG_1(long jarg1, Call jarg1_, int jarg2);
  public final static native void Call_cancel__SWIG_0(long jarg1, Call jarg1_, int jarg2);
  public final static native void Call_cancel__SWIG_1(long jarg1, Call jarg1_);
  public final static native void Call_hangup(long jarg1, Call jarg1_);
  /**
   * addParticipant and the third transferTo overload take another call as an ICall address plus
   * wrapper. removeParticipant and the other transferTo overloads take a String; the
   * String-and-boolean form adds a flag.
   */
  public final static native void Call_addParticipant(long jarg1, Call jarg1_, long jarg2, ICall jarg2_);
  public final static native void Call_removeParticipant(long jarg1, Call jarg1_, String jarg2);
  public final static native void Call_transferTo__SWIG_0(long jarg1, Call jarg1_, String jarg2);
  public final static native void Call_transferTo__SWIG_1(long jarg1, Call jarg1_, String jarg2, boolean jarg3);
  public final static native void Call_transferTo__SWIG_2(long jarg1, Call jarg1_, long jarg2, ICall jarg2_);
  public final static native void Call_hold(long jarg1, Call jarg1_);
  public final static native void Call_resume(long jarg1, Call jarg1_);
  public final static native void Call_startRecording(long jarg1, Call jarg1_);
  public final static native void Call_stopRecording(long jarg1, Call jarg1_);
  public final static native void Call_mute(long jarg1, Call jarg1_);
  public final static native void Call_unmute(long jarg1, Call jarg1_);
  /**
   * The DTMF tone crosses as an int. On the upcall side, tones arrive as ICall.DtmfTone constants
   * converted with swigToEnum.
   */
  public final static native void Call_sendDtmf(long jarg1, Call jarg1_, int jarg2);
  public final static native void Call_leaveConference(long jarg1, Call jarg1_);
  public final static native void delete_Call(long jarg1);
  /**
   * The ICall natives mirror Call's getters and actions but take an ICall wrapper. Unlike Call,
   * ICall declares no cancel natives and no upcast.
   */
  public final static native String ICall_getCallId(long jarg1, ICall jarg1_);
  public final static native String ICall_getUniqueId(long jarg1, ICall jarg1_);
  public final static native String ICall_getCtiCallId(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isIncoming(long jarg1, ICall jarg1_);
  public final static native long ICall_getStartTime(long jarg1, ICall jarg1_);
  public final static native long ICall_getDuration(long jarg1, ICall jarg1_);
  public final static native long ICall_getParticipants(long jarg1, ICall jarg1_);
  public final static native int ICall_getTerminatedReason(long jarg1, ICall jarg1_);
  public final static native int ICall_getTerminatedReasonCause(long jarg1, ICall jarg1_);
  public final static native int ICall_getLastCallFailure(long jarg1, ICall jarg1_);
  public final static native String ICall_getLastCallFailureReason(long jarg1, ICall jarg1_);
  public final static native int ICall_getCallState(long jarg1, ICall jarg1_);
  public final static native String ICall_getRemotePartyId(long jarg1, ICall jarg1_);
  public final static native String ICall_getRemotePartyDisplayName(long jarg1, ICall jarg1_);
  public final static native String ICall_getRemotePartyDisplayNumber(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isConference(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isRecording(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isMuted(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isReferred(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isTransferring(long jarg1, ICall jarg1_);
  public final static native boolean ICall_isPending(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canAnswer(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canHangup(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canAdd(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canRemove(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canTransfer(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canHold(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canResume(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canRecord(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canLeave(long jarg1, ICall jarg1_);
  public final static native boolean ICall_canSendDtmf(long jarg1, ICall jarg1_);
  public final static native void ICall_answer(long jarg1, ICall jarg1_);
  public final static native void ICall_decline(long jarg1, ICall jarg1_);
  public final static native void ICall_reject__SWIG_0(long jarg1, ICall jarg1_);
  public final static native void ICall_reject__SWIG_1(long jarg1, ICall jarg1_, int jarg2);
  public final static native void ICall_hangup(long jarg1, ICall jarg1_);
  public final static native void ICall_addParticipant(long jarg1, ICall jarg1_, long jarg2, ICall jarg2_);
  public final static native void ICall_removeParticipant(long jarg1, ICall jarg1_, String jarg2);
  public final static native void ICall_transferTo__SWIG_0(long jarg1, ICall jarg1_, String jarg2);
  public final static native void ICall_transferTo__SWIG_1(long jarg1, ICall jarg1_, String jarg2, boolean jarg3);
  public final static native void ICall_transferTo__SWIG_2(long jarg1, ICall jarg1_, long jarg2, ICall jarg2_);
  public final static native void ICall_hold(long jarg1, ICall jarg1_);
  public final static native void ICall_resume(long jarg1, ICall jarg1_);
  public final static native void ICall_startRecording(long jarg1, ICall jarg1_);
  public final static native void ICall_stopRecording(long jarg1, ICall jarg1_);
  public final static native void ICall_mute(long jarg1, ICall jarg1_);
  public final static native void ICall_unmute(long jarg1, ICall jarg1_);
  public final static native void ICall_sendDtmf(long jarg1, ICall jarg1_, int jarg2);
  public final static native void ICall_leaveConference(long jarg1, ICall jarg1_);
  public final static native void delete_ICall(long jarg1);
  /**
   * CallParties is a list of CallParty with the same operations as Calls. Its constructors are
   * declared in a different order, with SWIG_0 and SWIG_1 first and SWIG_2 after clear.
   */
  public final static native int CallParties_doSize(long jarg1, CallParties jarg1_);
  public final static native boolean CallParties_isEmpty(long jarg1, CallParties jarg1_);
  public final static native long CallParties_doGet(long jarg1, CallParties jarg1_, int jarg2);
  public final static native long CallParties_doSet(long jarg1, CallParties jarg1_, int jarg2, long jarg3, CallParty jarg3_);
  public final static native void CallParties_doAdd__SWIG_0(long jarg1, CallParties jarg1_, long jarg2, CallParty jarg2_);
  public final static native void CallParties_doAdd__SWIG_1(long jarg1, CallParties jarg1_, int jarg2, long jarg3, CallParty jarg3_);
  public final static native long CallParties_doRemove(long jarg1, CallParties jarg1_, int jarg2);
  public final static native void CallParties_doRemoveRange(long jarg1, CallParties jarg1_, int jarg2, int jarg3);
  public final static native long new_CallParties__SWIG_0();
  public final static native long new_CallParties__SWIG_1(long jarg1, CallParties jarg1_);
  public final static native long CallParties_capacity(long jarg1, CallParties jarg1_);
  public final static native void CallParties_reserve(long jarg1, CallParties jarg1_, long jarg2);
  public final static native void CallParties_clear(long jarg1, CallParties jarg1_);
  public final static native long new_CallParties__SWIG_2(int jarg1, long jarg2, CallParty jarg2_);
  public final static native void delete_CallParties(long jarg1);
  /**
   * getCalls returns the address of a call collection. The isPlaceCallAllowed and
   * isIncomingCallAllowed checks are independent queries; nothing in this class ties them to
   * placeCall.
   */
  public final static native long CallService_getCalls(long jarg1, CallService jarg1_);
  public final static native boolean CallService_isPlaceCallAllowed(long jarg1, CallService jarg1_);
  public final static native boolean CallService_isIncomingCallAllowed(long jarg1, CallService jarg1_);
  /**
   * Both placeCall overloads take the target as a String and return an address. __SWIG_0 also
   * takes an int, while __SWIG_1 has only the String.
   */
  public final static native long CallService_placeCall__SWIG_0(long jarg1, CallService jarg1_, String jarg2, int jarg3);
  public final static native long CallService_placeCall__SWIG_1(long jarg1, CallService jarg1_, String jarg2);
  /**
   * Each call listener is registered through its own setter, and each takes one listener, so there
   * are five independent slots. Each listener type is a director with its own new_ and
   * director_connect below.
   */
  public final static native void CallService_setCallLifecycleListener(long jarg1, CallService jarg1_, long jarg2, CallLifecycleListener jarg2_);
  public final static native void CallService_setCallStateListener(long jarg1, CallService jarg1_, long jarg2, CallStateListener jarg2_);
  public final static native void CallService_setCallConferenceListener(long jarg1, CallService jarg1_, long jarg2, CallConferenceListener jarg2_);
  public final static native void CallService_setCallControlListener(long jarg1, CallService jarg1_, long jarg2, CallControlListener jarg2_);
  public final static native void CallService_setCallDtmfToneListener(long jarg1, CallService jarg1_, long jarg2, CallDtmfToneListener jarg2_);
  /**
   * Reports a pending incoming call from five Strings and an int, and returns an address. Its
   * argument order must match the native signature exactly, because all five Strings share a type
   * and the compiler cannot catch a swap.
   */
  public final static native long CallService_reportPendingIncomingCall(long jarg1, CallService jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
  public final static native void delete_CallService(long jarg1);
  /**
   * CallParty is built from four Strings and read through four String getters. It has no setters,
   * so a party's fields are fixed once created.
   */
  public final static native long new_CallParty(String jarg1, String jarg2, String jarg3, String jarg4);
  public final static native String CallParty_getParticipantId(long jarg1, CallParty jarg1_);
  public final static native String CallParty_getRemotePartyId(long jarg1, CallParty jarg1_);
  public final static native String CallParty_getRemotePartyDisplayName(long jarg1, CallParty jarg1_);
  public final static native String CallParty_getRemotePartyDisplayNumber(long jarg1, CallParty jarg1_);
  public final static native void delete_CallParty(long jarg1);
  /**
   * CallConferenceListener carries six callbacks. The request-succeeded and request-failed
   * callbacks pass an int, which the upcall turns into CallConferenceRequest, and the succeeded
   * one also carries a String.
   */
  public final static native long new_CallConferenceListener();
  public final static native void delete_CallConferenceListener(long jarg1);
  public final static native void CallConferenceListener_director_connect(CallConferenceListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallConferenceListener_change_ownership(CallConferenceListener obj, long cptr, boolean take_or_release);
  public final static native void CallConferenceListener_onConferenceParticipantJoined(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, String jarg3);
  public final static native void CallConferenceListener_onConferenceParticipantLeft(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, String jarg3);
  public final static native void CallConferenceListener_onConferenceLeave(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallConferenceListener_onConferenceCreated(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallConferenceListener_onConferenceRequestSucceeded(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, int jarg3, String jarg4);
  public final static native void CallConferenceListener_onConferenceRequestFailed(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  public final static native void CallConferenceListener_onConferenceParticipantJoinedSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, String jarg3);
  public final static native void CallConferenceListener_onConferenceParticipantLeftSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, String jarg3);
  public final static native void CallConferenceListener_onConferenceLeaveSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallConferenceListener_onConferenceCreatedSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallConferenceListener_onConferenceRequestSucceededSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, int jarg3, String jarg4);
  public final static native void CallConferenceListener_onConferenceRequestFailedSwigExplicitCallConferenceListener(long jarg1, CallConferenceListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  /**
   * CallControlListener has three callbacks, for hold, resume and answer requests, each receiving
   * only the Call.
   */
  public final static native long new_CallControlListener();
  public final static native void delete_CallControlListener(long jarg1);
  public final static native void CallControlListener_director_connect(CallControlListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallControlListener_change_ownership(CallControlListener obj, long cptr, boolean take_or_release);
  public final static native void CallControlListener_onCallHoldRequested(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallControlListener_onCallResumeRequested(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallControlListener_onCallAnswerRequested(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallControlListener_onCallHoldRequestedSwigExplicitCallControlListener(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallControlListener_onCallResumeRequestedSwigExplicitCallControlListener(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallControlListener_onCallAnswerRequestedSwigExplicitCallControlListener(long jarg1, CallControlListener jarg1_, long jarg2, Call jarg2_);
  /**
   * CallDtmfToneListener has a single callback, which gets the Call and a tone int.
   */
  public final static native long new_CallDtmfToneListener();
  public final static native void delete_CallDtmfToneListener(long jarg1);
  public final static native void CallDtmfToneListener_director_connect(CallDtmfToneListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallDtmfToneListener_change_ownership(CallDtmfToneListener obj, long cptr, boolean take_or_release);
  public final static native void CallDtmfToneListener_onDtmfTone(long jarg1, CallDtmfToneListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  public final static native void CallDtmfToneListener_onDtmfToneSwigExplicitCallDtmfToneListener(long jarg1, CallDtmfToneListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  /**
   * CallLifecycleListener reports creation and termination, each with the Call only.
   */
  public final static native long new_CallLifecycleListener();
  public final static native void delete_CallLifecycleListener(long jarg1);
  public final static native void CallLifecycleListener_director_connect(CallLifecycleListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallLifecycleListener_change_ownership(CallLifecycleListener obj, long cptr, boolean take_or_release);
  public final static native void CallLifecycleListener_onCallCreated(long jarg1, CallLifecycleListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallLifecycleListener_onCallTerminated(long jarg1, CallLifecycleListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallLifecycleListener_onCallCreatedSwigExplicitCallLifecycleListener(long jarg1, CallLifecycleListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallLifecycleListener_onCallTerminatedSwigExplicitCallLifecycleListener(long jarg1, CallLifecycleListener jarg1_, long jarg2, Call jarg2_);
  /**
   * CallStateListener's declarations interleave virtual and explicit variants. Duration changes
   * carry a long, quality changes a double, and transfer status an int that becomes TransferStatus
   * in the upcall.
   */
  public final static native long new_CallStateListener();
  public final static native void delete_CallStateListener(long jarg1);
  public final static native void CallStateListener_director_connect(CallStateListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallStateListener_change_ownership(CallStateListener obj, long cptr, boolean take_or_release);
  public final static native void CallStateListener_onCallStateChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  public final static native void CallStateListener_onCallStateChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  public final static native void CallStateListener_onCallRemotePartyChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallStateListener_onCallRemotePartyChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallStateListener_onCallCapabilitiesChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallStateListener_onCallDurationChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, long jarg3);
  public final static native void CallStateListener_onCallQualityChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, double jarg3);
  public final static native void CallStateListener_onCallTransferStatusChanged(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  public final static native void CallStateListener_onCallCapabilitiesChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_);
  public final static native void CallStateListener_onCallDurationChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, long jarg3);
  public final static native void CallStateListener_onCallQualityChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, double jarg3);
  public final static native void CallStateListener_onCallTransferStatusChangedSwigExplicitCallStateListener(long jarg1, CallStateListener jarg1_, long jarg2, Call jarg2_, int jarg3);
  /**
   * Conferences is a list of Conference with the same operations and constructor numbering as
   * Calls.
   */
  public final static native long new_Conferences__SWIG_1(long jarg1, Conferences jarg1_);
  public final static native long new_Conferences__SWIG_2(int jarg1, long jarg2, Conference jarg2_);
  public final static native int Conferences_doSize(long jarg1, Conferences jarg1_);
  public final static native boolean Conferences_isEmpty(long jarg1, Conferences jarg1_);
  public final static native long Conferences_doGet(long jarg1, Conferences jarg1_, int jarg2);
  public final static native long Conferences_doSet(long jarg1, Conferences jarg1_, int jarg2, long jarg3, Conference jarg3_);
  public final static native void Conferences_doAdd__SWIG_0(long jarg1, Conferences jarg1_, long jarg2, Conference jarg2_);
  public final static native void Conferences_doAdd__SWIG_1(long jarg1, Conferences jarg1_, int jarg2, long jarg3, Conference jarg3_);
  public final static native long Conferences_doRemove(long jarg1, Conferences jarg1_, int jarg2);
  public final static native void Conferences_doRemoveRange(long jarg1, Conferences jarg1_, int jarg2, int jarg3);
  public final static native long new_Conferences__SWIG_0();
  public final static native long Conferences_capacity(long jarg1, Conferences jarg1_);
  public final static native void Conferences_reserve(long jarg1, Conferences jarg1_, long jarg2);
  public final static native void Conferences_clear(long jarg1, Conferences jarg1_);
  public final static native void delete_Conferences(long jarg1);
  /**
   * Participants holds Conference.Participant, the nested Java class whose native names use
   * Conference_Participant.
   */
  public final static native long new_Participants__SWIG_1(long jarg1, Participants jarg1_);
  public final static native long new_Participants__SWIG_2(int jarg1, long jarg2, Conference.Participant jarg2_);
  public final static native int Participants_doSize(long jarg1, Participants jarg1_);
  public final static native boolean Participants_isEmpty(long jarg1, Participants jarg1_);
  public final static native long Participants_doGet(long jarg1, Participants jarg1_, int jarg2);
  public final static native long Participants_doSet(long jarg1, Participants jarg1_, int jarg2, long jarg3, Conference.Participant jarg3_);
  public final static native void Participants_doAdd__SWIG_0(long jarg1, Participants jarg1_, long jarg2, Conference.Participant jarg2_);
  public final static native void Participants_doAdd__SWIG_1(long jarg1, Participants jarg1_, int jarg2, long jarg3, Conference.Participant jarg3_);
  public final static native long Participants_doRemove(long jarg1, Participants jarg1_, int jarg2);
  public final static native void Participants_doRemoveRange(long jarg1, Participants jarg1_, int jarg2, int jarg3);
  public final static native long new_Participants__SWIG_0();
  public final static native long Participants_capacity(long jarg1, Participants jarg1_);
  public final static native void Participants_reserve(long jarg1, Participants jarg1_, long jarg2);
  public final static native void Participants_clear(long jarg1, Participants jarg1_);
  public final static native void delete_Participants(long jarg1);
  /**
   * Conference can be created from Java. Most fields are Strings, including start and end time and
   * the web-meet flag. Frequency is an int, and the reminder and SMS timeouts are longs. Note the
   * exact native spellings setSmsTimeout and getSMSTimeout.
   */
  public final static native long new_Conference();
  public final static native void delete_Conference(long jarg1);
  public final static native void Conference_setId(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getId(long jarg1, Conference jarg1_);
  public final static native void Conference_setName(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getName(long jarg1, Conference jarg1_);
  public final static native String Conference_getTimezone(long jarg1, Conference jarg1_);
  public final static native void Conference_setTimezone(long jarg1, Conference jarg1_, String jarg2);
  public final static native void Conference_setStartTime(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getStartTime(long jarg1, Conference jarg1_);
  public final static native void Conference_setEndTime(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getEndTime(long jarg1, Conference jarg1_);
  public final static native void Conference_setFrequency(long jarg1, Conference jarg1_, int jarg2);
  public final static native int Conference_getFrequency(long jarg1, Conference jarg1_);
  public final static native void Conference_setPincode(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getPincode(long jarg1, Conference jarg1_);
  public final static native void Conference_setMeetingNote(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getMeetingNote(long jarg1, Conference jarg1_);
  public final static native void Conference_setWebMeetAllowed(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getWebMeetAllowed(long jarg1, Conference jarg1_);
  public final static native void Conference_setBinderId(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getBinderId(long jarg1, Conference jarg1_);
  public final static native void Conference_setReminderTimeout(long jarg1, Conference jarg1_, long jarg2);
  public final static native long Conference_getReminderTimeout(long jarg1, Conference jarg1_);
  public final static native void Conference_setSmsTimeout(long jarg1, Conference jarg1_, long jarg2);
  public final static native long Conference_getSMSTimeout(long jarg1, Conference jarg1_);
  public final static native void Conference_setMeetId(long jarg1, Conference jarg1_, String jarg2);
  public final static native String Conference_getMeetId(long jarg1, Conference jarg1_);
  /**
   * Organizer, dial-in numbers and participants are set by passing another wrapper's address and
   * read back as addresses. The dial-in numbers use StringVector and the participants use
   * Participants.
   */
  public final static native void Conference_setOrganizer(long jarg1, Conference jarg1_, long jarg2, Conference.Organizer jarg2_);
  public final static native long Conference_getOrganizer(long jarg1, Conference jarg1_);
  public final static native void Conference_setDialInNumbers(long jarg1, Conference jarg1_, long jarg2, StringVector jarg2_);
  public final static native long Conference_getDialInNumbers(long jarg1, Conference jarg1_);
  public final static native void Conference_setParticipants(long jarg1, Conference jarg1_, long jarg2, Participants jarg2_);
  public final static native long Conference_getParticipants(long jarg1, Conference jarg1_);
  /**
   * Conference.Participant is constructible and exposes six String get/set pairs: id, first and
   * last name, email, mobile phone and business phone.
   */
  public final static native long new_Conference_Participant();
  public final static native void delete_Conference_Participant(long jarg1);
  public final static native void Conference_Participant_setId(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getId(long jarg1, Conference.Participant jarg1_);
  public final static native void Conference_Participant_setFirstName(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getFirstName(long jarg1, Conference.Participant jarg1_);
  public final static native void Conference_Participant_setLastName(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getLastName(long jarg1, Conference.Participant jarg1_);
  public final static native void Conference_Participant_setEmail(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getEmail(long jarg1, Conference.Participant jarg1_);
  public final static native void Conference_Participant_setMobilePhone(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getMobilePhone(long jarg1, Conference.Participant jarg1_);
  public final static native void Conference_Participant_setBusinessPhone(long jarg1, Conference.Participant jarg1_, String jarg2);
  public final static native String Conference_Participant_getBusinessPhone(long jarg1, Conference.Participant jarg1_);
  /**
   * Conference.Organizer has only construction, deletion and SWIGUpcast here, which returns the
   * address of its base-class part. It declares no accessor natives of its own in this class.
   */
  public final static native long new_Conference_Organizer();
  public final static native long Conference_Organizer_SWIGUpcast(long jarg1);
  public final static native void delete_Conference_Organizer(long jarg1);
  /**
   * Every ConferenceService operation takes a director listener and returns a long. The listeners'
   * onSuccess, onFailure and onTimeout are reachable from native code through the SwigDirector_
   * upcalls below. The joinConference overloads differ in their second argument, an int for
   * __SWIG_0 and a String for __SWIG_1.
   */
  public final static native long ConferenceService_getConferences(long jarg1, ConferenceService jarg1_, long jarg2, ConferencesAsyncResultListener jarg2_);
  public final static native long ConferenceService_getConference(long jarg1, ConferenceService jarg1_, String jarg2, long jarg3, ConferenceAsyncResultListener jarg3_);
  public final static native long ConferenceService_updateConference(long jarg1, ConferenceService jarg1_, long jarg2, Conference jarg2_, long jarg3, ConferenceAsyncResultListener jarg3_);
  public final static native long ConferenceService_createConference(long jarg1, ConferenceService jarg1_, long jarg2, Conference jarg2_, long jarg3, ConferenceAsyncResultListener jarg3_);
  public final static native long ConferenceService_deleteConference(long jarg1, ConferenceService jarg1_, String jarg2, long jarg3, AsyncTransactionListener jarg3_);
  public final static native long ConferenceService_joinConference__SWIG_0(long jarg1, ConferenceService jarg1_, String jarg2, int jarg3, long jarg4, AsyncTransactionListener jarg4_);
  public final static native long ConferenceService_joinConference__SWIG_1(long jarg1, ConferenceService jarg1_, String jarg2, String jarg3, long jarg4, AsyncTransactionListener jarg4_);
  public final static native void delete_ConferenceService(long jarg1);
  /**
   * All three activation calls place an int as their fourth argument, after three Strings. The two
   * activate methods report through DeviceActivationAsyncResultListener, while
   * requestActivationCode uses the plain AsyncTransactionListener.
   */
  public final static native long DeviceActivationService_activateDeviceWithPassword(long jarg1, DeviceActivationService jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6, String jarg7, long jarg8, DeviceActivationAsyncResultListener jarg8_);
  public final static native long DeviceActivationService_activateDeviceWithActivationCode(long jarg1, DeviceActivationService jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6, long jarg7, DeviceActivationAsyncResultListener jarg7_);
  public final static native long DeviceActivationService_requestActivationCode(long jarg1, DeviceActivationService jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, long jarg6, AsyncTransactionListener jarg6_);
  public final static native void delete_DeviceActivationService(long jarg1);
  /**
   * EngineListener covers signing in, signed in, sign-in failure, signing out and signed out. The
   * three int arguments become SigningInFailure or SignoutReason in the upcalls.
   */
  public final static native long new_EngineListener();
  public final static native void delete_EngineListener(long jarg1);
  public final static native void EngineListener_director_connect(EngineListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void EngineListener_change_ownership(EngineListener obj, long cptr, boolean take_or_release);
  public final static native void EngineListener_onSigningIn(long jarg1, EngineListener jarg1_);
  public final static native void EngineListener_onSignedIn(long jarg1, EngineListener jarg1_);
  public final static native void EngineListener_onSigningInFailed(long jarg1, EngineListener jarg1_, int jarg2);
  public final static native void EngineListener_onSigningOut(long jarg1, EngineListener jarg1_, int jarg2);
  public final static native void EngineListener_onSignedOut(long jarg1, EngineListener jarg1_, int jarg2);
  public final static native void EngineListener_onSigningInSwigExplicitEngineListener(long jarg1, EngineListener jarg1_);
  public final static native void EngineListener_onSignedInSwigExplicitEngineListener(long jarg1, EngineListener jarg1_);
  public final static native void EngineListener_onSigningInFailedSwigExplicitEngineListener(long jarg1, EngineListener jarg1_, int jarg2);
  public final static native void EngineListener_onSigningOutSwigExplicitEngineListener(long jarg1, EngineListener jarg1_, int jarg2);
  public final static native void EngineListener_onSignedOutSwigExplicitEngineListener(long jarg1, EngineListener jarg1_, int jarg2);
  /**
   * Executor is a director through which native code hands work to Java. post and postDelayed
   * return a String, cancel takes one, and postDelayed adds an int delay.
   */
  public final static native long new_Executor();
  public final static native void delete_Executor(long jarg1);
  public final static native void Executor_director_connect(Executor obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void Executor_change_ownership(Executor obj, long cptr, boolean take_or_release);
  /**
   * The task argument is this package's Runnable class. A type in the same package shadows
   * java.lang.Runnable, so a java.lang.Runnable cannot be passed here.
   */
  public final static native String Executor_post(long jarg1, Executor jarg1_, long jarg2, Runnable jarg2_);
  public final static native String Executor_postDelayed(long jarg1, Executor jarg1_, long jarg2, Runnable jarg2_, int jarg3);
  public final static native void Executor_cancel(long jarg1, Executor jarg1_, String jarg2);
  public final static native String Executor_postSwigExplicitExecutor(long jarg1, Executor jarg1_, long jarg2, Runnable jarg2_);
  public final static native String Executor_postDelayedSwigExplicitExecutor(long jarg1, Executor jarg1_, long jarg2, Runnable jarg2_, int jarg3);
  public final static native void Executor_cancelSwigExplicitExecutor(long jarg1, Executor jarg1_, String jarg2);
  /**
   * AdditionalInfo is a nested struct-like type with file, line as an int, function and useCase,
   * each read and written directly through _set/_get.
   */
  public final static native long new_LoggerListener_AdditionalInfo();
  public final static native void delete_LoggerListener_AdditionalInfo(long jarg1);
  public final static native void LoggerListener_AdditionalInfo_file_set(long jarg1, LoggerListener.AdditionalInfo jarg1_, String jarg2);
  public final static native String LoggerListener_AdditionalInfo_file_get(long jarg1, LoggerListener.AdditionalInfo jarg1_);
  public final static native void LoggerListener_AdditionalInfo_line_set(long jarg1, LoggerListener.AdditionalInfo jarg1_, int jarg2);
  public final static native int LoggerListener_AdditionalInfo_line_get(long jarg1, LoggerListener.AdditionalInfo jarg1_);
  public final static native void LoggerListener_AdditionalInfo_function_set(long jarg1, LoggerListener.AdditionalInfo jarg1_, String jarg2);
  public final static native String LoggerListener_AdditionalInfo_function_get(long jarg1, LoggerListener.AdditionalInfo jarg1_);
  public final static native void LoggerListener_AdditionalInfo_useCase_set(long jarg1, LoggerListener.AdditionalInfo jarg1_, String jarg2);
  public final static native String LoggerListener_AdditionalInfo_useCase_get(long jarg1, LoggerListener.AdditionalInfo jarg1_);
  public final static native long new_LoggerListener();
  public final static native void delete_LoggerListener(long jarg1);
  public final static native void LoggerListener_director_connect(LoggerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LoggerListener_change_ownership(LoggerListener obj, long cptr, boolean take_or_release);
  /**
   * The log message carries an int severity, two Strings, a long, another String and an
   * AdditionalInfo address plus wrapper.
   */
  public final static native void LoggerListener_onLogMessage(long jarg1, LoggerListener jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, String jarg6, long jarg7, LoggerListener.AdditionalInfo jarg7_);
  public final static native void LoggerListener_onLogMessageSwigExplicitLoggerListener(long jarg1, LoggerListener jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, String jarg6, long jarg7, LoggerListener.AdditionalInfo jarg7_);
  /**
   * NetworkListener receives IP changes as a String and connection state as an int, which is
   * converted to ConnectionState in the upcall.
   */
  public final static native long new_NetworkListener();
  public final static native void delete_NetworkListener(long jarg1);
  public final static native void NetworkListener_director_connect(NetworkListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NetworkListener_change_ownership(NetworkListener obj, long cptr, boolean take_or_release);
  public final static native void NetworkListener_onIpChanged(long jarg1, NetworkListener jarg1_, String jarg2);
  public final static native void NetworkListener_onConnectionStateChanged(long jarg1, NetworkListener jarg1_, int jarg2);
  public final static native void NetworkListener_onIpChangedSwigExplicitNetworkListener(long jarg1, NetworkListener jarg1_, String jarg2);
  public final static native void NetworkListener_onConnectionStateChangedSwigExplicitNetworkListener(long jarg1, NetworkListener jarg1_, int jarg2);
  /**
   * Network type, policy and connection state are ints. Only the policy can be written from Java;
   * type, local address and connection state are read-only here.
   */
  public final static native int NetworkService_getNetworkType(long jarg1, NetworkService jarg1_);
  public final static native int NetworkService_getNetworkPolicy(long jarg1, NetworkService jarg1_);
  public final static native void NetworkService_setNetworkPolicy(long jarg1, NetworkService jarg1_, int jarg2);
  public final static native String NetworkService_getLocalIpAddress(long jarg1, NetworkService jarg1_);
  public final static native int NetworkService_getConnectionState(long jarg1, NetworkService jarg1_);
  public final static native void NetworkService_setNetworkListener(long jarg1, NetworkService jarg1_, long jarg2, NetworkListener jarg2_);
  public final static native void delete_NetworkService(long jarg1);
  /**
   * ApiAccessStrategy lets native code ask Java for domain, user id, server and ticket, each a
   * String returned from a Java override.
   */
  public final static native long new_ApiAccessStrategy();
  public final static native void delete_ApiAccessStrategy(long jarg1);
  public final static native void ApiAccessStrategy_director_connect(ApiAccessStrategy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ApiAccessStrategy_change_ownership(ApiAccessStrategy obj, long cptr, boolean take_or_release);
  public final static native String ApiAccessStrategy_getDomain(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getUserId(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getServer(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getTicket(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getDomainSwigExplicitApiAccessStrategy(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getUserIdSwigExplicitApiAccessStrategy(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getServerSwigExplicitApiAccessStrategy(long jarg1, ApiAccessStrategy jarg1_);
  public final static native String ApiAccessStrategy_getTicketSwigExplicitApiAccessStrategy(long jarg1, ApiAccessStrategy jarg1_);
  /**
   * PathStrategy has one callback that supplies a user path String to native code.
   */
  public final static native long new_PathStrategy();
  public final static native void delete_PathStrategy(long jarg1);
  public final static native void PathStrategy_director_connect(PathStrategy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PathStrategy_change_ownership(PathStrategy obj, long cptr, boolean take_or_release);
  public final static native String PathStrategy_getUserPath(long jarg1, PathStrategy jarg1_);
  public final static native String PathStrategy_getUserPathSwigExplicitPathStrategy(long jarg1, PathStrategy jarg1_);
  /**
   * PersistenceStrategy is a String-keyed store with typed reads and writes for String, int and
   * boolean, plus a presence check. Native code calls it through the upcalls below.
   */
  public final static native long new_PersistenceStrategy();
  public final static native void delete_PersistenceStrategy(long jarg1);
  public final static native void PersistenceStrategy_director_connect(PersistenceStrategy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PersistenceStrategy_change_ownership(PersistenceStrategy obj, long cptr, boolean take_or_release);
  public final static native String PersistenceStrategy_readStringValue(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeStringValue(long jarg1, PersistenceStrategy jarg1_, String jarg2, String jarg3);
  public final static native int PersistenceStrategy_readIntValue(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeIntValue(long jarg1, PersistenceStrategy jarg1_, String jarg2, int jarg3);
  public final static native boolean PersistenceStrategy_readBoolValue(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeBoolValue(long jarg1, PersistenceStrategy jarg1_, String jarg2, boolean jarg3);
  public final static native boolean PersistenceStrategy_hasValueForKey(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native String PersistenceStrategy_readStringValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeStringValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2, String jarg3);
  public final static native int PersistenceStrategy_readIntValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeIntValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2, int jarg3);
  public final static native boolean PersistenceStrategy_readBoolValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  public final static native void PersistenceStrategy_writeBoolValueSwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2, boolean jarg3);
  public final static native boolean PersistenceStrategy_hasValueForKeySwigExplicitPersistenceStrategy(long jarg1, PersistenceStrategy jarg1_, String jarg2);
  /**
   * Runnable has no ...SwigExplicit... variant of run, unlike the other directors. The only native
   * entry for run is the virtual one.
   */
  public final static native long new_Runnable();
  public final static native void delete_Runnable(long jarg1);
  public final static native void Runnable_director_connect(Runnable obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void Runnable_change_ownership(Runnable obj, long cptr, boolean take_or_release);
  public final static native void Runnable_run(long jarg1, Runnable jarg1_);
  /**
   * StringPairVector holds StringPair elements by address and follows the same list layout as
   * Calls.
   */
  public final static native long new_StringPairVector__SWIG_1(long jarg1, StringPairVector jarg1_);
  public final static native long new_StringPairVector__SWIG_2(int jarg1, long jarg2, StringPair jarg2_);
  public final static native int StringPairVector_doSize(long jarg1, StringPairVector jarg1_);
  public final static native boolean StringPairVector_isEmpty(long jarg1, StringPairVector jarg1_);
  public final static native long StringPairVector_doGet(long jarg1, StringPairVector jarg1_, int jarg2);
  public final static native long StringPairVector_doSet(long jarg1, StringPairVector jarg1_, int jarg2, long jarg3, StringPair jarg3_);
  public final static native void StringPairVector_doAdd__SWIG_0(long jarg1, StringPairVector jarg1_, long jarg2, StringPair jarg2_);
  public final static native void StringPairVector_doAdd__SWIG_1(long jarg1, StringPairVector jarg1_, int jarg2, long jarg3, StringPair jarg3_);
  public final static native long StringPairVector_doRemove(long jarg1, StringPairVector jarg1_, int jarg2);
  public final static native void StringPairVector_doRemoveRange(long jarg1, StringPairVector jarg1_, int jarg2, int jarg3);
  public final static native long new_StringPairVector__SWIG_0();
  public final static native long StringPairVector_capacity(long jarg1, StringPairVector jarg1_);
  public final static native void StringPairVector_reserve(long jarg1, StringPairVector jarg1_, long jarg2);
  public final static native void StringPairVector_clear(long jarg1, StringPairVector jarg1_);
  public final static native void delete_StringPairVector(long jarg1);
  /**
   * StringVector passes its elements as Java Strings rather than addresses. doGet, doSet and
   * doRemove therefore return Strings, and the fill constructor takes a count and one String.
   */
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
  public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  public final static native long new_StringVector__SWIG_0();
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void delete_StringVector(long jarg1);
  /**
   * StringPair has three constructors, for empty, two Strings and a copy of another pair. Its
   * first and second members are accessed directly through _set/_get.
   */
  public final static native long new_StringPair__SWIG_0();
  public final static native long new_StringPair__SWIG_1(String jarg1, String jarg2);
  public final static native long new_StringPair__SWIG_2(long jarg1, StringPair jarg1_);
  public final static native void StringPair_first_set(long jarg1, StringPair jarg1_, String jarg2);
  public final static native String StringPair_first_get(long jarg1, StringPair jarg1_);
  public final static native void StringPair_second_set(long jarg1, StringPair jarg1_, String jarg2);
  public final static native String StringPair_second_get(long jarg1, StringPair jarg1_);
  public final static native void delete_StringPair(long jarg1);

  // Upcalls from native code into the Java director objects; native pointers are wrapped without taking ownership.
  public static String SwigDirector_ApiAccessStrategy_getDomain(ApiAccessStrategy self) {
    return self.getDomain();
  }
  public static String SwigDirector_ApiAccessStrategy_getServer(ApiAccessStrategy self) {
    return self.getServer();
  }
  public static String SwigDirector_ApiAccessStrategy_getTicket(ApiAccessStrategy self) {
    return self.getTicket();
  }
  public static String SwigDirector_ApiAccessStrategy_getUserId(ApiAccessStrategy self) {
    return self.getUserId();
  }
  /**
   * Since the AsyncTransaction wrapper does not own its native object, its lifetime is governed by
   * native code. Read any value needed later, such as getResultCode, inside the callback.
   */
  public static void SwigDirector_AsyncTransactionListener_onFailure(AsyncTransactionListener self, long jarg1) {
    self.onFailure(new AsyncTransaction(jarg1, false));
  }
  public static void SwigDirector_AsyncTransactionListener_onSuccess(AsyncTransactionListener self, long jarg1) {
    self.onSuccess(new AsyncTransaction(jarg1, false));
  }
  public static void SwigDirector_AsyncTransactionListener_onTimeout(AsyncTransactionListener self, long jarg1) {
    self.onTimeout(new AsyncTransaction(jarg1, false));
  }
  public static void SwigDirector_BooleanAsyncResultListener_onFailure(BooleanAsyncResultListener self, long jarg1) {
    self.onFailure(new BooleanAsyncResult(jarg1, false));
  }
  public static void SwigDirector_BooleanAsyncResultListener_onSuccess(BooleanAsyncResultListener self, long jarg1) {
    self.onSuccess(new BooleanAsyncResult(jarg1, false));
  }
  public static void SwigDirector_BooleanAsyncResultListener_onTimeout(BooleanAsyncResultListener self, long jarg1) {
    self.onTimeout(new BooleanAsyncResult(jarg1, false));
  }
  public static void SwigDirector_CallConferenceListener_onConferenceCreated(CallConferenceListener self, long jarg1) {
    self.onConferenceCreated(new Call(jarg1, false));
  }
  public static void SwigDirector_CallConferenceListener_onConferenceLeave(CallConferenceListener self, long jarg1) {
    self.onConferenceLeave(new Call(jarg1, false));
  }
  /**
   * The participant-joined and participant-left upcalls pass their String argument through
   * unchanged beside the wrapped Call.
   */
  public static void SwigDirector_CallConferenceListener_onConferenceParticipantJoined(CallConferenceListener self, long jarg1, String jarg2) {
    self.onConferenceParticipantJoined(new Call(jarg1, false), jarg2);
  }
  public static void SwigDirector_CallConferenceListener_onConferenceParticipantLeft(CallConferenceListener self, long jarg1, String jarg2) {
    self.onConferenceParticipantLeft(new Call(jarg1, false), jarg2);
  }
  /**
   * The int becomes a CallConferenceRequest through its swigToEnum. That lookup, not this method,
   * decides what happens for an int with no matching constant.
   */
  public static void SwigDirector_CallConferenceListener_onConferenceRequestFailed(CallConferenceListener self, long jarg1, int jarg2) {
    self.onConferenceRequestFailed(new Call(jarg1, false), CallConferenceRequest.swigToEnum(jarg2));
  }
  public static void SwigDirector_CallConferenceListener_onConferenceRequestSucceeded(CallConferenceListener self, long jarg1, int jarg2, String jarg3) {
    self.onConferenceRequestSucceeded(new Call(jarg1, false), CallConferenceRequest.swigToEnum(jarg2), jarg3);
  }
  public static void SwigDirector_CallControlListener_onCallAnswerRequested(CallControlListener self, long jarg1) {
    self.onCallAnswerRequested(new Call(jarg1, false));
  }
  public static void SwigDirector_CallControlListener_onCallHoldRequested(CallControlListener self, long jarg1) {
    self.onCallHoldRequested(new Call(jarg1, false));
  }
  public static void SwigDirector_CallControlListener_onCallResumeRequested(CallControlListener self, long jarg1) {
    self.onCallResumeRequested(new Call(jarg1, false));
  }
  /**
   * The call arrives wrapped as Call, while the tone enum is the one nested in ICall.
   */
  public static void SwigDirector_CallDtmfToneListener_onDtmfTone(CallDtmfToneListener self, long jarg1, int jarg2) {
    self.onDtmfTone(new Call(jarg1, false), ICall.DtmfTone.swigToEnum(jarg2));
  }
  public static void SwigDirector_CallLifecycleListener_onCallCreated(CallLifecycleListener self, long jarg1) {
    self.onCallCreated(new Call(jarg1, false));
  }
  public static void SwigDirector_CallLifecycleListener_onCallTerminated(CallLifecycleListener self, long jarg1) {
    self.onCallTerminated(new Call(jarg1, false));
  }
  public static void SwigDirector_CallStateListener_onCallCapabilitiesChanged(CallStateListener self, long jarg1) {
    self.onCallCapabilitiesChanged(new Call(jarg1, false));
  }
  /**
   * The duration long is forwarded untouched, so its unit is whatever native code supplies.
   */
  public static void SwigDirector_CallStateListener_onCallDurationChanged(CallStateListener self, long jarg1, long jarg2) {
    self.onCallDurationChanged(new Call(jarg1, false), jarg2);
  }
  public static void SwigDirector_CallStateListener_onCallQualityChanged(CallStateListener self, long jarg1, double jarg2) {
    self.onCallQualityChanged(new Call(jarg1, false), jarg2);
  }
  public static void SwigDirector_CallStateListener_onCallRemotePartyChanged(CallStateListener self, long jarg1) {
    self.onCallRemotePartyChanged(new Call(jarg1, false));
  }
  /**
   * The state int is mapped through ICall.CallState.swigToEnum before the listener sees it.
   */
  public static void SwigDirector_CallStateListener_onCallStateChanged(CallStateListener self, long jarg1, int jarg2) {
    self.onCallStateChanged(new Call(jarg1, false), ICall.CallState.swigToEnum(jarg2));
  }
  public static void SwigDirector_CallStateListener_onCallTransferStatusChanged(CallStateListener self, long jarg1, int jarg2) {
    self.onCallTransferStatusChanged(new Call(jarg1, false), TransferStatus.swigToEnum(jarg2));
  }
  public static void SwigDirector_ConferenceAsyncResultListener_onFailure(ConferenceAsyncResultListener self, long jarg1) {
    self.onFailure(new ConferenceAsyncResult(jarg1, false));
  }
  public static void SwigDirector_ConferenceAsyncResultListener_onSuccess(ConferenceAsyncResultListener self, long jarg1) {
    self.onSuccess(new ConferenceAsyncResult(jarg1, false));
  }
  public static void SwigDirector_ConferenceAsyncResultListener_onTimeout(ConferenceAsyncResultListener self, long jarg1) {
    self.onTimeout(new ConferenceAsyncResult(jarg1, false));
  }
  public static void SwigDirector_ConferencesAsyncResultListener_onFailure(ConferencesAsyncResultListener self, long jarg1) {
    self.onFailure(new ConferencesAsyncResult(jarg1, false));
  }
  public static void SwigDirector_ConferencesAsyncResultListener_onSuccess(ConferencesAsyncResultListener self, long jarg1) {
    self.onSuccess(new ConferencesAsyncResult(jarg1, false));
  }
  public static void SwigDirector_ConferencesAsyncResultListener_onTimeout(ConferencesAsyncResultListener self, long jarg1) {
    self.onTimeout(new ConferencesAsyncResult(jarg1, false));
  }
  public static void SwigDirector_DeviceActivationAsyncResultListener_onFailure(DeviceActivationAsyncResultListener self, long jarg1) {
    self.onFailure(new DeviceActivationAsyncResult(jarg1, false));
  }
  public static void SwigDirector_DeviceActivationAsyncResultListener_onSuccess(DeviceActivationAsyncResultListener self, long jarg1) {
    self.onSuccess(new DeviceActivationAsyncResult(jarg1, false));
  }
  public static void SwigDirector_DeviceActivationAsyncResultListener_onTimeout(DeviceActivationAsyncResultListener self, long jarg1) {
    self.onTimeout(new DeviceActivationAsyncResult(jarg1, false));
  }
  public static void SwigDirector_EngineListener_onSigningIn(EngineListener self) {
    self.onSigningIn();
  }
  public static void SwigDirector_EngineListener_onSignedIn(EngineListener self) {
    self.onSignedIn();
  }
  /**
   * Sign-in failures map to SigningInFailure. Both sign-out callbacks below share SignoutReason.
   */
  public static void SwigDirector_EngineListener_onSigningInFailed(EngineListener self, int jarg1) {
    self.onSigningInFailed(SigningInFailure.swigToEnum(jarg1));
  }
  public static void SwigDirector_EngineListener_onSigningOut(EngineListener self, int jarg1) {
    self.onSigningOut(SignoutReason.swigToEnum(jarg1));
  }
  public static void SwigDirector_EngineListener_onSignedOut(EngineListener self, int jarg1) {
    self.onSignedOut(SignoutReason.swigToEnum(jarg1));
  }
  /**
   * The native task is wrapped as a non-owning package Runnable, and the String that post returns
   * goes straight back to native code.
   */
  public static String SwigDirector_Executor_post(Executor self, long jarg1) {
    return self.post(new Runnable(jarg1, false));
  }
  /**
   * The int delay passes through unchanged to the Java postDelayed.
   */
  public static String SwigDirector_Executor_postDelayed(Executor self, long jarg1, int jarg2) {
    return self.postDelayed(new Runnable(jarg1, false), jarg2);
  }
  /**
   * cancel receives the String from native code and forwards it without conversion.
   */
  public static void SwigDirector_Executor_cancel(Executor self, String jarg1) {
    self.cancel(jarg1);
  }
  /**
   * Only the first and last arguments are converted, severity through
   * LoggerListener.Severity.swigToEnum and the last address into a non-owning AdditionalInfo. The
   * two Strings, the long and the third String keep their positions.
   */
  public static void SwigDirector_LoggerListener_onLogMessage(LoggerListener self, int jarg1, String jarg2, String jarg3, long jarg4, String jarg5, long jarg6) {
    self.onLogMessage(LoggerListener.Severity.swigToEnum(jarg1), jarg2, jarg3, jarg4, jarg5, new LoggerListener.AdditionalInfo(jarg6, false));
  }
  public static void SwigDirector_NetworkListener_onIpChanged(NetworkListener self, String jarg1) {
    self.onIpChanged(jarg1);
  }
  /**
   * The connection state int is mapped to ConnectionState before dispatch.
   */
  public static void SwigDirector_NetworkListener_onConnectionStateChanged(NetworkListener self, int jarg1) {
    self.onConnectionStateChanged(ConnectionState.swigToEnum(jarg1));
  }
  public static String SwigDirector_PathStrategy_getUserPath(PathStrategy self) {
    return self.getUserPath();
  }
  /**
   * The persistence upcalls are straight pass-throughs, so key handling and default values on a
   * missing key are entirely up to the Java PersistenceStrategy.
   */
  public static String SwigDirector_PersistenceStrategy_readStringValue(PersistenceStrategy self, String jarg1) {
    return self.readStringValue(jarg1);
  }
  public static void SwigDirector_PersistenceStrategy_writeStringValue(PersistenceStrategy self, String jarg1, String jarg2) {
    self.writeStringValue(jarg1, jarg2);
  }
  public static int SwigDirector_PersistenceStrategy_readIntValue(PersistenceStrategy self, String jarg1) {
    return self.readIntValue(jarg1);
  }
  public static void SwigDirector_PersistenceStrategy_writeIntValue(PersistenceStrategy self, String jarg1, int jarg2) {
    self.writeIntValue(jarg1, jarg2);
  }
  public static boolean SwigDirector_PersistenceStrategy_readBoolValue(PersistenceStrategy self, String jarg1) {
    return self.readBoolValue(jarg1);
  }
  public static void SwigDirector_PersistenceStrategy_writeBoolValue(PersistenceStrategy self, String jarg1, boolean jarg2) {
    self.writeBoolValue(jarg1, jarg2);
  }
  public static boolean SwigDirector_PersistenceStrategy_hasValueForKey(PersistenceStrategy self, String jarg1) {
    return self.hasValueForKey(jarg1);
  }
  /**
   * Native code runs a task by calling the Java run of the package Runnable.
   */
  public static void SwigDirector_Runnable_run(Runnable self) {
    self.run();
  }

  /**
   * swig_module_init is private and called only from the static initializer. Because it is itself
   * native, it can run only after the library has loaded.
   */
  private final static native void swig_module_init();
  static {
    try {
        // System.loadLibrary maps the bare name to the platform file name, for example
        // libenginesdk.so on Linux and Android, and searches the standard library path.
        System.loadLibrary("enginesdk");
    } catch (UnsatisfiedLinkError e) {
      // On a load failure the whole process exits with status 1. No exception ever reaches the
      // code that triggered class initialization, so callers cannot recover by catching it.
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
    // This runs only after a successful load. If the exit above were removed, this call would
    // throw UnsatisfiedLinkError during class initialization.
    swig_module_init();
  }
}
