/*
 * Abstract binding for a call screen that holds six view references and two nullable variables, a
 * CallController and a Call. The concrete subclass supplies the views through the constructor and
 * implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

public abstract class VoipCallBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final FloatingActionButton answerButton;
    @NonNull
    public final FloatingActionButton hangupButton;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final TextView optionsText;
    @NonNull
    public final ImageView chevronImage;
    // variables
    @Nullable
    public CallController me;
    /**
     * Both variables stay null until something assigns them, so code that reads them must handle
     * null.
     */
    @Nullable
    public Call call;

    public VoipCallBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, FrameLayout actionFrame, FloatingActionButton answerButton, FloatingActionButton hangupButton, RelativeLayout controlsLayout, TextView optionsText, ImageView chevronImage) {
        // Two local observable fields are reserved with the base class, so the concrete binding
        // can watch two observables and rebind when either changes.
        super(bindingComponent, root, 2);
        this.actionFrame = actionFrame;
        this.answerButton = answerButton;
        this.hangupButton = hangupButton;
        this.controlsLayout = controlsLayout;
        this.optionsText = optionsText;
        this.chevronImage = chevronImage;
    }
    /**
     * The setter names differ from the field names, so which field each setter fills is decided by
     * the implementation.
     */
    public abstract void setCallController(@Nullable CallController CallController);

    public abstract void setCall(@Nullable Call Call);

}
