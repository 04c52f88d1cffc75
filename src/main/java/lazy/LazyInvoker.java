/*
 * Wraps a deferred lookup as a Kotlin Function0, where each invoke looks up the stored key in the
 * content's source and returns the resolved result.
 */
package lazy;

import kotlin.jvm.functions.Function0;

public final class LazyInvoker implements Function0 {
    public final NotificationContent holder;

    public LazyInvoker(NotificationContent notificationContent) {
        holder = notificationContent;
    }

    @Override
    public final Object invoke() {
        NotificationContent content = holder;
        return content.source.lookup(content.key).resolve();
    }
}
