/*
 * Orders DatedObject values ascending or descending, picking the order from the int given to the
 * constructor and delegating the comparison itself to one of two helper comparators.
 */
package org.gallarel.android.sdk.api.comparators;

import java.util.Comparator;

import org.gallarel.android.sdk.api.interfaces.DatedObject;

public final class DatedObjectComparator implements Comparator {
    // 0 selects ascending order, anything else descending
    public final int type;

    public DatedObjectComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both branches cast the arguments to DatedObject, so comparing any other kind of object
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return DatedObjectComparators$ascComparator$2.a((DatedObject) obj, (DatedObject) obj2);
            default:
                return DatedObjectComparators$descComparator$2.a((DatedObject) obj, (DatedObject) obj2);
        }
    }
}
