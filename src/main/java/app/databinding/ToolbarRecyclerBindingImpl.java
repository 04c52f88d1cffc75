/*
 * Binding with no variables for the toolbar-and-recycler layout: executeBindings() only clears
 * dirtyFlags, and invalidateAll() sets bit 0x1 so hasPendingBindings() reports true until that
 * pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.tele2.R;

public final class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding  {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The recycler view id comes from org.gallarel.android.sdk.R, not the app's own R class.
    VIEW_IDS.put(R.id.tool_bar, 1);
    // The fully qualified name is the same R class imported above, so all three ids come from one
    // R.
    VIEW_IDS.put(com.evrizo.mobile.android.tele2.R.id.recycler_view, 2);
    VIEW_IDS.put(R.id.edit_progress_bar, 3);
  }

  /**
   * Starts at 0 and the constructor calls no invalidateAll(), so nothing is pending after
   * construction.
   */
  public long dirtyFlags;

  public ToolbarRecyclerBindingImpl(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
    // Views come in as arguments, not from a mapBindings array.
    super(_bindingComponent, _root, container, recyclerView, toolbar);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }



  /** No variables: nothing to set. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

}
