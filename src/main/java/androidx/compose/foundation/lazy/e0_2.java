/*
 * Bundles three unrelated one-argument actions picked by c. Kind 0 calls a on a layout-info object
 * for a run of indices starting at e. Kind 1 places every item of a list at an offset computed
 * from e. Kind 2, set only by the two-argument constructor, inserts a collection into the received
 * list at index e.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.a1_2;
import androidx.compose.ui.layout.r0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class e0_2 implements kotlin.jvm.functions.Function1 {
    public final int c;
    public final Object k;
    public final int e;

    public e0_2(
            int index,
            int kind,
            Object target
    ) {
        this.c = kind;
        this.k = target;
        this.e = index;
    }

    public e0_2(
            int index,
            Collection target
    ) {
        this.c = 2;
        this.e = index;
        this.k = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (c) {
            case 0: {
                h0_2 state = (h0_2) k;
                a1_2 layoutInfo = (a1_2) o;
                a_2 listInfo = state.a;
                // Reads the current snapshot and its observer, then passes them to b and e before
                // the loop; the loop itself does not use them.
                androidx.compose.runtime.snapshots.h_2.e.getClass();
                androidx.compose.runtime.snapshots.h_2 snapshot = androidx.compose.runtime.snapshots.h_2.a_2.a();
                kotlin.jvm.functions.Function1 observer = null;
                if (snapshot != null)
                    observer = snapshot.e();
                androidx.compose.runtime.snapshots.h_2 previous = androidx.compose.runtime.snapshots.h_2.a_2.b(snapshot);
                androidx.compose.runtime.snapshots.h_2.a_2.e(snapshot, previous, observer);
                listInfo.getClass();
                // A b() of -1 means use 2. With e = 10 and b() = -1 the loop calls a(10) and
                // a(11), while any other negative b() makes no calls.
                int count = layoutInfo.b() == -1 ? 2 : layoutInfo.b();
                for (int i = 0; i < count; i++)
                    layoutInfo.a(e + i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ArrayList items = (ArrayList) k;
                r0_2.a_2 scope = (r0_2.a_2) o;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    r0_2 item = (r0_2) items.get(i);
                    int itemSize = item.e;
                    // Each item goes at 0 and (e - item.e) / 2. With e = 100 and item.e = 40 that
                    // is 30, and an item whose e exceeds the field e gets a negative offset.
                    r0_2.a_2.u(
                            scope,
                            item,
                            0,
                            (e - itemSize) / 2
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Collection items = (Collection) k;
                // Returns the Boolean from addAll; an e outside 0 to the list's size throws
                // IndexOutOfBoundsException.
                return ((List) o).addAll(e, items);
            }
        }
    }
}
