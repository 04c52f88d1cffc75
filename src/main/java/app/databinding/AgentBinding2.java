/*
 * Declares an abstract data-binding base that holds one agent record for a layout and leaves each
 * subclass to implement how setAgent applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.groups.DistributionGroup;

public abstract class AgentBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public DistributionGroup.AgentDTO agent;
    
    public abstract void setAgent(DistributionGroup.AgentDTO agentDTO);

    public AgentBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
