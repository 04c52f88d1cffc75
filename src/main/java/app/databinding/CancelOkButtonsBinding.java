/*
 * Binding with no variables: executeBindings() only clears dirtyFlags, so invalidateAll() makes
 * hasPendingBindings() true until the next pass, and nothing is drawn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.evrizo.mobile.android.tele2.R;

/**
 * Binding for a layout with a cancel button and an OK button.
 * */
public final class CancelOkButtonsBinding extends AbstractViewGroupBinding {

  /**
   * Maps the two button ids to indices 1 and 2.
   */
  public static final SparseIntArray BUTTON_IDS = new SparseIntArray();

  static {
    BUTTON_IDS.put(R.id.cancel_button, 1);
    BUTTON_IDS.put(R.id.ok_button, 2);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll() runs.
   */
  public long dirtyFlags;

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

  public CancelOkButtonsBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout layout) {
    // The layout goes to the superclass; this class keeps no view fields of its own.
    super(_bindingComponent, _root, layout);
  }

}
