/*
 * Extends ConstraintWidget with a list of child widgets that it forwards calls to. The reset
 * override E clears the list and then calls the inherited E. H runs on the group first and then on
 * each child in order. addChild moves a widget out of the group referenced by its W field before
 * assigning this group to W.
 */
package layout.widgets;

import app.calls.CallLogParticipant;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChildWidgetGroup extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children;

    public ChildWidgetGroup() {
        children = new ArrayList<>();
    }

    public ChildWidgetGroup(int width, int height) {
        super(width, height);
        children = new ArrayList<>();
    }

    /**
     * Reset the group
     */
    @Override
    public void E() {
        // Clearing happens before the inherited reset, so the inherited E runs on an empty child
        // list.
        children.clear();
        super.E();
    }

    @Override
    public final void H(CallLogParticipant type) {
        super.H(type);
        int numChildren = children.size();
        // The size is read once, so children added during the loop are not visited.
        for (int i = 0; i < numChildren; i++) {
            ConstraintWidget widget = children.get(i);
            widget.H(type);
        }
    }

    /**
     * Add a ConstraintWidget to the group
     */
    public final void addChild(ConstraintWidget widget) {
        // If W already refers to this group, the add is cancelled by the remove of the first
        // occurrence, leaving one entry, but E still runs on the widget; a W that is not a
        // ChildWidgetGroup throws ClassCastException.
        children.add(widget);
        if (widget.W != null) {
            ChildWidgetGroup prevGroup = (ChildWidgetGroup)widget.W;
            prevGroup.children.remove(widget);
            widget.E();
        }
        widget.W = this;
    }

    public void resetChildGroups() {
        // Recursively reset all the child groups
        if (children != null) {
            int numChildren = children.size();
            for (int i = 0; i < numChildren; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof ChildWidgetGroup) {
                    ChildWidgetGroup group = (ChildWidgetGroup) widget;
                    group.resetChildGroups();
                }
            }
        }
    }
}
