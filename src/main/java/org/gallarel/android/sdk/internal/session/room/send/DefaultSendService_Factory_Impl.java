/*
 * Exposes DefaultSendService_Factory through the DefaultSendService.Factory interface.
 * create(roomId) just returns delegateFactory.get(roomId), so every dependency except the room id
 * comes from the delegate's stored sources.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.d_2;

import tg.a_2;

public final class DefaultSendService_Factory_Impl
    implements org.gallarel.android.sdk.internal.session.room.send.DefaultSendService.Factory
{

    private final DefaultSendService_Factory delegateFactory;

    public DefaultSendService_Factory_Impl(DefaultSendService_Factory delegateFactory)
    {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DefaultSendService create(String roomId)
    {
        return delegateFactory.get(roomId);
    }

    /**
     * Returns d_2.a applied to a new Impl that wraps delegateFactory.
     */
    public static a_2<DefaultSendService.Factory> create(DefaultSendService_Factory delegateFactory)
    {
        return d_2.a(new DefaultSendService_Factory_Impl(delegateFactory));
    }
}
