/*
 * Adapts DefaultReportingService_Factory to the DefaultReportingService.Factory interface by
 * forwarding each create(roomId) call to the delegate's get(roomId).
 */
package org.gallarel.android.sdk.internal.session.room.reporting;

import app.inject.d_2;

import tg.a_2;

public final class DefaultReportingService_Factory_Impl
    implements org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportingService.Factory
{

    private final DefaultReportingService_Factory delegateFactory;

    public DefaultReportingService_Factory_Impl(DefaultReportingService_Factory delegateFactory)
    {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DefaultReportingService create(String roomId)
    {
        return delegateFactory.get(roomId);
    }

    /**
     * Wraps a new Impl around the given delegate and returns the result of d_2.a on it, typed as
     * an a_2 of the Factory interface.
     */
    public static a_2<DefaultReportingService.Factory> create(DefaultReportingService_Factory delegateFactory)
    {
        return d_2.a(new DefaultReportingService_Factory_Impl(delegateFactory));
    }
}
