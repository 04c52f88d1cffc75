/*
 * Holds direct child widgets in an array that grows on demand, with childCount marking how many
 * slots are used. collectWidgets first adds each child to a WidgetGroup without duplicates, then
 * asks Grouping to add the dependents of each child. The h override rebuilds the child list by
 * translating another container's children through a widget map.
 */
package layout.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import grouping.Grouping;
import grouping.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetContainer extends ConstraintWidget {

    /**
     * Slots from 0 to childCount-1 are live, and later slots are ignored.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];

    public int childCount = 0;

    public final void addChild(ConstraintWidget widget) {
        // Self-inclusion and null are silently ignored, which also drops unmapped children during
        // h.
        if (widget == this || widget == null) {
            return;
        }
        if (childCount + 1 > children.length) {
            // Capacity doubles when full: adding a fifth child to the initial four slots copies
            // the array into eight.
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = childCount + 1;
    }

    public final void collectWidgets(int orientation, WidgetGroup group, ArrayList list) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            ArrayList<ConstraintWidget> widgets = group.widgets;
            // contains is a linear scan, so collection is quadratic in group size, and no widget
            // is listed twice.
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        // All direct children are placed in group.widgets before any dependents are gathered.
        for (int i = 0; i < childCount; i++) {
            Grouping.addDependents(children[i], orientation, list, group);
        }
    }

    public final void clearChildren() {
        childCount = 0;
        // Capacity is kept, and the slots are nulled so the removed widgets are no longer
        // referenced.
        Arrays.fill(children, null);
    }

    // Hook for subclasses; does nothing by default
    public void reset() {}

    @Override
    public void h(ConstraintWidget widget, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.h(widget, map);
        // The source must be a WidgetContainer, or the cast throws.
        WidgetContainer container = (WidgetContainer) widget;
        // Resetting the count lets the mapped children overwrite the old slots from index 0.
        childCount = 0;
        int numChildren = container.childCount;
        for (int i = 0; i < numChildren; i = i + 1) {
            addChild(map.get(container.children[i]));
        }
    }
}
