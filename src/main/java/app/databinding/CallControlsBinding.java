/*
 * Declares an abstract binding for a call-controls layout. It holds nine linear layouts, three
 * icons and a title view, all handed in by a concrete subclass. It also holds four bound
 * variables, whose setters the subclass must implement. ViewDataBinding is told to track three
 * observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialer.AudioRouteHelper;
import app.dialer.TransferViewModel;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

public abstract class CallControlsBinding extends ViewDataBinding {
    /**
     * The four variable fields hold no setter logic here. Storing them and scheduling a rebind are
     * left to the subclass's implementations of the abstract setters below.
     */
    public CallController callController;
    public TransferViewModel callState;
    public AudioRouteHelper callInfo;
    public Call call;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ImageView firstIcon;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final ImageView secondIcon;
    public final LinearLayout seventhLayout;
    public final ImageView thirdIcon;
    public final TextView titleText;
    public final LinearLayout eighthLayout;
    public final LinearLayout ninthLayout;

    /**
     * The views arrive in the order the subclass resolves them from the layout. Each is stored
     * once in a final field, so none changes after construction.
     */
    public CallControlsBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView2, LinearLayout linearLayout7, ImageView imageView3, TextView textView, LinearLayout linearLayout8, LinearLayout linearLayout9) {
        // The third argument is the number of observable local fields ViewDataBinding reserves for
        // this binding.
        super(dataBindingComponent, view, 3);
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.firstIcon = imageView;
        this.fourthLayout = linearLayout4;
        this.fifthLayout = linearLayout5;
        this.sixthLayout = linearLayout6;
        this.secondIcon = imageView2;
        this.seventhLayout = linearLayout7;
        this.thirdIcon = imageView3;
        this.titleText = textView;
        this.eighthLayout = linearLayout8;
        this.ninthLayout = linearLayout9;
    }

    public abstract void setCallController(CallController callController);

    public abstract void setCallState(TransferViewModel transferViewModel);

    public abstract void setCallInfo(AudioRouteHelper audioRouteHelper);

    public abstract void setCall(Call call);
}
