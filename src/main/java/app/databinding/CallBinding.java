/*
 * Abstract data-binding base for a call-screen layout. It keeps twelve row layouts and one status
 * text view, along with call and controller variables that subclasses set and bind. Subclasses
 * pass in the views and implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

public abstract class CallBinding extends ViewDataBinding {
    public CallController callController;
    public Call call;
    public final TextView dialerStatus;
    public final LinearLayout rowAdd;
    public final LinearLayout rowBluetooth;
    public final LinearLayout rowContacts;
    public final LinearLayout rowEnd;
    public final LinearLayout rowHold;
    public final LinearLayout rowKeypad;
    public final LinearLayout rowMore;
    public final LinearLayout rowMute;
    public final LinearLayout rowRecord;
    public final LinearLayout rowSpeaker;
    public final LinearLayout rowTransfer;
    public final LinearLayout rowVideo;

    public abstract void setCall(Call call);

    public abstract void setController(CallController callController);

    /**
     * The arguments are positional and do not follow field order: the first LinearLayout becomes
     * rowMute, the second rowSpeaker, and so on through rowMore, then the TextView becomes
     * dialerStatus. Two swapped arguments of the same type still compile but bind the wrong view.
     */
    public CallBinding(DataBindingComponent eVar, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, TextView textView) {
        // The count 1 reserves one observable slot, which a subclass can fill with
        // updateRegistration(0, ...).
        super(eVar, view, 1);
        this.rowMute = linearLayout;
        this.rowSpeaker = linearLayout2;
        this.rowHold = linearLayout3;
        this.rowAdd = linearLayout4;
        this.rowTransfer = linearLayout5;
        this.rowRecord = linearLayout6;
        this.rowVideo = linearLayout7;
        this.rowEnd = linearLayout8;
        this.rowKeypad = linearLayout9;
        this.rowBluetooth = linearLayout10;
        this.rowContacts = linearLayout11;
        this.rowMore = linearLayout12;
        this.dialerStatus = textView;
    }
}
