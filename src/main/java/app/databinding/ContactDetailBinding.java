/*
 * Declares the views of a contact detail screen and the call-log item and contact it is bound to.
 * The views are name, phone and status texts, a row of call, message, video and invite buttons,
 * three dividers, a title and subtitle, an avatar with a badge, a menu, a discrete volume slider
 * with its container, a favourite icon and a footer. Subclasses implement the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import app.calls.CallLogItem;

import de.hdodenhof.circleimageview.CircleImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class ContactDetailBinding extends ViewDataBinding {
  public CallLogItem detailViewModel;
  public ContactDTO contact;
  public final TextView nameView;
  public final TextView phoneView;
  public final TextView statusView;
  public final LinearLayout actionsRow;
  public final View dividerTop;
  public final View dividerMiddle;
  public final View dividerBottom;
  public final TextView titleView;
  public final TextView subtitleView;
  public final CircleImageView avatarView;
  public final ImageView photoBadge;
  public final LinearLayout menuContainer;
  public final ImageView callButton;
  public final ImageView messageButton;
  public final ImageView videoButton;
  public final ImageView inviteButton;
  /**
   * DiscreteSeekBar comes from the adw discreteseekbar library, not the platform SeekBar.
   */
  public final DiscreteSeekBar volumeSeekBar;
  public final LinearLayout sliderContainer;
  public final ImageView favoriteIcon;
  public final TextView footerText;

  /**
   * The constructor takes the twenty views in a fixed order, which a subclass must match when
   * passing its inflated views.
   */
  public ContactDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView nameView, TextView phoneView, TextView statusView,
      LinearLayout actionsRow, View dividerTop, View dividerMiddle, View dividerBottom,
      TextView titleView, TextView subtitleView, CircleImageView avatarView,
      ImageView photoBadge, LinearLayout menuContainer, ImageView callButton, ImageView messageButton,
      ImageView videoButton, ImageView inviteButton, DiscreteSeekBar volumeSeekBar, LinearLayout sliderContainer,
      ImageView favoriteIcon, TextView footerText) {
    // Zero observable fields, so changes inside either variable are not watched.
    super(_bindingComponent, _root, 0);
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.statusView = statusView;

    this.actionsRow = actionsRow;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;

    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.avatarView = avatarView;
    this.photoBadge = photoBadge;

    this.menuContainer = menuContainer;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.videoButton = videoButton;
    this.inviteButton = inviteButton;

    this.volumeSeekBar = volumeSeekBar;
    this.sliderContainer = sliderContainer;
    this.favoriteIcon = favoriteIcon;
    this.footerText = footerText;
  }

  public abstract void setDetailViewModel(CallLogItem arg);
  public abstract void setContact(ContactDTO arg);

}
