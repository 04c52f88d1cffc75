/*
 * Replays a call to MessageViewsKt.FileMessage with the modifier, message, content, ownership flag
 * and click handler captured at construction. It takes a Composer and an Integer whose value is
 * ignored apart from a type check.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evrizo.mobile.android.chat.data.MessageWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageItemLambda implements Function2 {

	public final ComposableLambdaImpl content;
	public final int changedFlags;
	public final int defaultFlags;
	public final boolean isOwn;
	public final Function0 onClick;
	public final Modifier modifier;
	public final MessageWrapper message;

	public MessageItemLambda(Modifier modifier, MessageWrapper message ,ComposableLambdaImpl content, boolean isOwn, Function0 onClick, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.message = message;
		this.content = content;
		this.isOwn = isOwn;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object host, Object unused) {
		Composer composer = (Composer) host;
		((Integer) unused).getClass();
		// Bit 0 is set on changedFlags only, so for example 2 becomes 3, while defaultFlags is
		// forwarded as stored.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

		// The cast through Object compiles for any type, so it succeeds at runtime only if content
		// also implements Function3.
		MessageViewsKt.FileMessage(modifier, message, (kotlin.jvm.functions.Function3) (Object) content, isOwn, onClick, composer, updatedFlags, defaultFlags);
		return Unit.INSTANCE;
	}
}
