/*
 * Declares the views and variables of a call-control layout: a duration chronometer, a nested
 * call-header binding, status and quality views, an avatar, an actions container, and name and
 * number texts. It also holds the call, its controller and a quality indicator. Subclasses
 * implement the three setters that take these variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CallControlBinding extends ViewDataBinding
{
  public Call call;
  public CallController callController;
  public CallController.CallQualityIndicator qualityIndicator;

  public final Chronometer durationView;
  /**
   * A binding for an included layout rather than a single view.
   */
  public final CallSpinnerBinding callHeader;
  public final ImageView statusIcon;
  public final LinearLayout qualityContainer;
  public final CircleImageView avatarView;
  public final LinearLayout actionsContainer;
  public final TextView nameView;
  public final TextView numberView;


  public CallControlBinding(DataBindingComponent bindingComponent, View root,
      Chronometer durationView, CallSpinnerBinding callHeader, ImageView statusIcon, LinearLayout qualityContainer,
      CircleImageView avatarView,  LinearLayout actionsContainer,  TextView nameView,  TextView numberView)
  {
    // The 2 is the count of observable local fields given to ViewDataBinding, so a subclass can
    // watch two objects for changes. The other abstract bindings in this package pass 0.
    super(bindingComponent, root, 2);
    this.durationView = durationView;
    this.callHeader = callHeader;
    this.statusIcon = statusIcon;
    this.qualityContainer = qualityContainer;
    this.avatarView = avatarView;

    this.actionsContainer = actionsContainer;
    this.nameView = nameView;
    this.numberView = numberView;
  }



  public abstract void setCallController(CallController arg);
  public abstract void setQualityIndicator(CallController.CallQualityIndicator arg);
  public abstract void setCall(Call arg);
}
