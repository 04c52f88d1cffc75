/*
 * Adapts WidgetManager's two static mapping helpers to the single-argument androidx Function,
 * carrying the manager and two sets as captured state. The int type picks which helper apply
 * calls, so one class serves both a List input and an Optional input.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import androidx.arch.core.util.Function;

import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.api.util.Optional;

public final class WidgetManagerMapper implements Function {
    /**
     * Fixed at construction. Only the value 0 is tested; every other value selects the Optional
     * branch.
     */
    public final int type;
    public final WidgetManager widgetManager;
    public final Set firstSet;
    public final Set secondSet;

    public WidgetManagerMapper(WidgetManager widgetManager, Set firstSet, Set secondSet, int type) {
        this.type = type;
        this.widgetManager = widgetManager;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
    }

    // Type 0 maps a List, any other type maps an Optional
    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 0:
                // The cast is chosen by type alone, not by the object. A non-List here, or a
                // non-Optional in the default branch, throws ClassCastException at runtime.
                return WidgetManager.mapEventList(widgetManager, firstSet, secondSet, (List) obj);
            default:
                return WidgetManager.mapOptionalEvent(widgetManager, firstSet, secondSet, (Optional) obj);
        }
    }
}
