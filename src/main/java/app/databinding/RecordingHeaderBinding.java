/*
 * Declares a header row with badge, title and subtitle texts, a divider, an icon and an action
 * icon, bound to a diversion view holder through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calls.DiversionViewHolder;

public abstract class RecordingHeaderBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;
  public DiversionViewHolder viewModel;
  public final TextView badgeView;
  public final View divider;
  public final ImageView iconView;
  public final TextView titleView;
  public final ImageView actionIcon;
  public final TextView subtitleView;

  public RecordingHeaderBinding(DataBindingComponent _bindingComponent, View _root, TextView badgeView,
      View divider, ImageView iconView, TextView titleView, ImageView actionIcon, TextView subtitleView) {
    // Zero observable fields: changes inside the view holder are not watched.
    super(_bindingComponent, _root, 0);
    this.badgeView = badgeView;
    this.divider = divider;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionIcon = actionIcon;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(DiversionViewHolder arg);

}
