/*
 * Implements the SDK DeviceActivationService by forwarding each request to the wrapped engine
 * DeviceActivationService. Each method first creates a DefaultAsyncTransaction around the caller's
 * completion and wraps that transaction in an engine-side listener. It then passes rtn.execute an
 * AsyncExecution whose execute() makes the engine call, with the SDK DeviceType translated by
 * DeviceTypeMarshaller and that listener attached. Whatever rtn.execute returns goes back to the
 * caller. The engine service is supplied once in the constructor and shared by all requests.
 */
package com.evrizo.engine.sdk.deviceactivation.impl;

import com.evrizo.engine.sdk.async.AsyncCompletion;
import com.evrizo.engine.sdk.async.AsyncExecution;
import com.evrizo.engine.sdk.async.AsyncTransaction;
import com.evrizo.engine.sdk.async.impl.DefaultAsyncTransaction;
import com.evrizo.engine.sdk.async.impl.VoidAsyncCompletion;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationService;
import com.evrizo.engine.sdk.deviceactivation.DeviceType;

public final class DeviceActivationServiceImpl implements DeviceActivationService {
    /**
     * Engine service every request is forwarded to; it is set only by the constructor.
     */
    private com.evrizo.engine.DeviceActivationService service;

    public DeviceActivationServiceImpl(com.evrizo.engine.DeviceActivationService service)
    {
        this.service = service;
    }

    private com.evrizo.engine.DeviceActivationService getService()
    {
        return service;
    }

    /**
     * The parameters are final so the anonymous AsyncExecution below can capture them; the
     * completion is not, since only the transaction constructor uses it.
     */
    @Override
    public AsyncTransaction<DeviceActivationInfo> activateDeviceWithActivationCode(final String baseServiceUrl,
                                                                                   final String uid,
                                                                                   final String userAgent,
                                                                                   final DeviceType deviceType,
                                                                                   final String activationCode,
                                                                                   AsyncCompletion<DeviceActivationInfo> completion)
    {

        DefaultAsyncTransaction<DeviceActivationInfo> rtn = new DefaultAsyncTransaction<DeviceActivationInfo>(completion);

        // The listener wraps rtn, tying the engine's callback to the same transaction that is
        // returned. It is built before execute and held in a final local so the anonymous class
        // can capture it.
        final DeviceActivationAsyncCompletion listener = new DeviceActivationAsyncCompletion(rtn);

        return rtn.execute(new AsyncExecution<DeviceActivationInfo>() {
            @Override
            public Object execute() {
                // The engine call runs inside execute(), not when the AsyncExecution is created,
                // and its return value is passed back as a plain Object.
                return getService().activateDeviceWithActivationCode(baseServiceUrl,
                        uid,
                        userAgent,
                        DeviceTypeMarshaller.marshal(deviceType),
                        activationCode,
                        listener);
            }
        });
    }

    @Override
    public AsyncTransaction<DeviceActivationInfo> activateDeviceWithPassword(final String baseServiceUrl,
                                                                             final String uid,
                                                                             final String userAgent,
                                                                             final DeviceType deviceType,
                                                                             final String password,
                                                                             final String verificationCode,
                                                                             AsyncCompletion<DeviceActivationInfo> completion)
    {
        DefaultAsyncTransaction<DeviceActivationInfo> rtn = new DefaultAsyncTransaction<DeviceActivationInfo>(completion);
        // Same listener type as the activation-code path, since both requests yield a
        // DeviceActivationInfo.
        final DeviceActivationAsyncCompletion listener = new DeviceActivationAsyncCompletion(rtn);

        return rtn.execute(new AsyncExecution<DeviceActivationInfo>() {
            @Override
            public Object execute() {
                return getService().activateDeviceWithPassword(baseServiceUrl,
                        uid,
                        userAgent,
                        DeviceTypeMarshaller.marshal(deviceType),
                        password,
                        verificationCode,
                        listener);
            }
        });
    }

    @Override
    public AsyncTransaction<Void> requestActivationCode(final String baseServiceUrl,
                                                        final String uid,
                                                        final String userAgent,
                                                        final DeviceType deviceType,
                                                        AsyncCompletion<Void> completion)
    {
        DefaultAsyncTransaction<Void> rtn = new DefaultAsyncTransaction<Void>(completion);

        // VoidAsyncCompletion is used here instead of DeviceActivationAsyncCompletion because this
        // request has no activation info to convert.
        final VoidAsyncCompletion listener = new VoidAsyncCompletion(rtn);

        return rtn.execute(new AsyncExecution<Void>() {
            @Override
            public Object execute() {
                return getService().requestActivationCode(baseServiceUrl,
                        uid,
                        userAgent,
                        DeviceTypeMarshaller.marshal(deviceType),
                        listener);
            }
        });
    }

}
