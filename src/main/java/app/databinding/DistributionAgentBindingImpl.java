package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrizo.mobile.android.groups.DistributionGroup;

/**
 * Binds one distribution-group agent to a single label.
 */
public final class DistributionAgentBindingImpl extends AgentBinding2 {
  /**
   * Starts with every bit set; the invalidateAll() call at the end of the constructor then replaces it with
   * 0x2. Bit 0x1 marks a new agent and bit 0x2 a full refresh.
   */
  public long dirtyFlags = -1L;

  public DistributionAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Expects exactly two views: index 0 is the root FrameLayout and index 1 is the label.
    Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    FrameLayout distributionAgent = (FrameLayout) bindings[0];
    distributionAgent.setTag(null);
    this.agentLabel = (TextView) bindings[1];
    this.agentLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setAgent(DistributionGroup.AgentDTO agent) {
    // The field is written before the bit is set, so a executeBindings() pass that sees the bit also sees the
    // new agent.
    this.agent = agent;
    synchronized(this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }



  /** The ids are the ones the setters announce. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
          case 5:
              setAgent((DistributionGroup.AgentDTO) variable);
              return true;
      }
      return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock. A setAgent call during the rest of executeBindings() sets the
    // bit again for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DistributionGroup.AgentDTO agent = this.agent;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxAgentFirstNameAgentLastName = null;

    java.lang.String agentFirstName = null;
    java.lang.String agentLastName = null;

    // Mask 0x3 covers both a new agent (0x1) and a full refresh (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        if (agent != null) {
            // read agent.firstName
            agentFirstName = agent.firstName;
            // read agent.lastName
            agentLastName = agent.lastName;
        }
        androidxDatabindingViewDataBindingSafeUnboxAgentFirstNameAgentLastName = agent == null ? "" : (agentFirstName != null ? agentFirstName : "") + " " + (agentLastName != null ? agentLastName : "");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.agentLabel, androidxDatabindingViewDataBindingSafeUnboxAgentFirstNameAgentLastName);
    }
  }

  public final TextView agentLabel;
}
