/*
 * Declares a screen made of a container, a toolbar and a recycler view, with no variables to bind,
 * so it only gives typed access to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  public ToolbarRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
