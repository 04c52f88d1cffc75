package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the container LinearLayout, its RecyclerView and the Toolbar. All three are final and set
 * once, and there are no bound variables.
 */
public abstract class ToolbarRecyclerBinding extends j_2 {
  public final LinearLayout container;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  public ToolbarRecyclerBinding(e_2 _bindingComponent, View _root,
      LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
