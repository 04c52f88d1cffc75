/*
 * Binds a dial-pad layout to a call and a controller, and turns taps on twelve rows into sendDtmf
 * calls on the controller. The constructor collects the inflated views into slots, stores them,
 * builds one index listener per key and calls invalidateAll(). That call sets dirty bit 4 and
 * requests a rebind. The executeBindings() pass that follows attaches the listeners and colours
 * each separator according to whether the voip background is dark. A later tap reaches
 * onItemSelected, which reads the current call and controller fields, so setCall and setController
 * take effect without repainting anything. Dirty flags are read and written under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.IndexClickListener;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * The class is also the callback for its own key listeners, so handling for every key funnels into
 * onItemSelected.
 */
public final class CallKeypadBinding extends CallBinding implements IndexClickListener.IndexCallback {
    /**
     * Maps view ids to binding slots for views that are found by id rather than by binding tag.
     * The static block fills it once and every instance shares it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener carries a fixed index from 1 to 12, which onItemSelected turns into a key. For
     * example, key10Listener carries 10, which sends '*'.
     */
    public final IndexClickListener key10Listener;
    public final IndexClickListener key11Listener;
    public final IndexClickListener key12Listener;
    public final IndexClickListener key1Listener;
    public final IndexClickListener key2Listener;
    public final IndexClickListener key3Listener;
    public final IndexClickListener key4Listener;
    public final IndexClickListener key5Listener;
    public final IndexClickListener key6Listener;
    public final IndexClickListener key7Listener;
    public final IndexClickListener key8Listener;
    public final IndexClickListener key9Listener;
    /**
     * Dirty bits: 1 after setController or an observed controller change, 2 after setCall, and 4
     * after invalidateAll(). Higher bits are set only on the local copy inside executeBindings().
     */
    public long mDirtyFlags;
    /**
     * Separator numbers do not follow slot order. separator1 to separator5 come from slots 10 to
     * 18, separator6 from slot 2, separator7 and separator8 from slots 20 and 22, and separator9
     * to separator11 from slots 4, 6 and 8.
     */
    public final View separator1;
    public final View separator10;
    public final View separator11;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View separator6;
    public final View separator7;
    public final View separator8;
    public final View separator9;

    /**
     * The indexes match those given to the listeners in the constructor: 1 to 9 send that digit,
     * 10 sends '*', 11 sends '0' and 12 sends '#', and any other index does nothing. Both fields
     * are read at tap time, so the latest call and controller are used. With a null controller the
     * tap is dropped, while a null call is passed on unchanged.
     */
    @Override
    public final void onItemSelected(int i) {
        if (i == 1) {
            Call call = this.call;
            CallController callController = this.callController;
            if (callController != null) {
                callController.sendDtmf(call, '1');
            }
        } else if (i == 2) {
            Call call2 = this.call;
            CallController callController2 = this.callController;
            if (callController2 != null) {
                callController2.sendDtmf(call2, '2');
            }
        } else if (i == 3) {
            Call call3 = this.call;
            CallController callController3 = this.callController;
            if (callController3 != null) {
                callController3.sendDtmf(call3, '3');
            }
        } else if (i == 4) {
            Call call4 = this.call;
            CallController callController4 = this.callController;
            if (callController4 != null) {
                callController4.sendDtmf(call4, '4');
            }
        } else if (i == 5) {
            Call call5 = this.call;
            CallController callController5 = this.callController;
            if (callController5 != null) {
                callController5.sendDtmf(call5, '5');
            }
        } else if (i == 6) {
            Call call6 = this.call;
            CallController callController6 = this.callController;
            if (callController6 != null) {
                callController6.sendDtmf(call6, '6');
            }
        } else if (i == 7) {
            Call call7 = this.call;
            CallController callController7 = this.callController;
            if (callController7 != null) {
                callController7.sendDtmf(call7, '7');
            }
        } else if (i == 8) {
            Call call8 = this.call;
            CallController callController8 = this.callController;
            if (callController8 != null) {
                callController8.sendDtmf(call8, '8');
            }
        } else if (i == 9) {
            Call call9 = this.call;
            CallController callController9 = this.callController;
            if (callController9 != null) {
                callController9.sendDtmf(call9, '9');
            }
        } else if (i == 10) {
            Call call10 = this.call;
            CallController callController10 = this.callController;
            if (callController10 != null) {
                callController10.sendDtmf(call10, '*');
            }
        } else if (i == 11) {
            Call call11 = this.call;
            CallController callController11 = this.callController;
            if (callController11 != null) {
                callController11.sendDtmf(call11, '0');
            }
        } else if (i == 12) {
            Call call12 = this.call;
            CallController callController12 = this.callController;
            if (callController12 != null) {
                callController12.sendDtmf(call12, '#');
            }
        }
    }

    static {
        // Only the DTMF input text view is found by id, and it goes into slot 24. mapBindings
        // fills the other slots from the views' binding tags, and the constructor then clears
        // those tags.
        sViewsWithIds.put(R.id.incall_dtmf_input, 24);
    }

    /**
     * Collects the layout's views into a 25-slot array and hands it to the private constructor, so
     * every slot is resolved before any field is assigned.
     */
    public CallKeypadBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 25, null, sViewsWithIds));
    }

    private CallKeypadBinding(DataBindingComponent eVar, View view, Object[] bindings) {
        // Rows sit on odd slots with separators on the even slots between them: 21 rowMute, 1
        // rowSpeaker, 3 rowHold, 5 rowAdd, 7 rowTransfer, 9 rowRecord, 11 rowVideo, 13 rowEnd, 15
        // rowKeypad, 17 rowBluetooth, 23 rowContacts, 19 rowMore, and 24 dialerStatus.
        super(eVar, view, (LinearLayout) bindings[21], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[23], (LinearLayout) bindings[19], (TextView) bindings[24]);
        // invalidateAll() at the end of this constructor overwrites this with bit 4 alone.
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the binding marker that mapBindings read, which leaves the
        // view's tag free for other uses.
        this.rowAdd.setTag(null);
        this.rowBluetooth.setTag(null);
        this.rowContacts.setTag(null);
        this.rowEnd.setTag(null);
        this.rowHold.setTag(null);
        this.rowKeypad.setTag(null);
        this.rowMore.setTag(null);
        this.rowMute.setTag(null);
        this.rowRecord.setTag(null);
        this.rowSpeaker.setTag(null);
        this.rowTransfer.setTag(null);
        this.rowVideo.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        View view2 = (View) bindings[10];
        this.separator1 = view2;
        view2.setTag(null);
        View view3 = (View) bindings[12];
        this.separator2 = view3;
        view3.setTag(null);
        View view4 = (View) bindings[14];
        this.separator3 = view4;
        view4.setTag(null);
        View view5 = (View) bindings[16];
        this.separator4 = view5;
        view5.setTag(null);
        View view6 = (View) bindings[18];
        this.separator5 = view6;
        view6.setTag(null);
        View view7 = (View) bindings[2];
        this.separator6 = view7;
        view7.setTag(null);
        View view8 = (View) bindings[20];
        this.separator7 = view8;
        view8.setTag(null);
        View view9 = (View) bindings[22];
        this.separator8 = view9;
        view9.setTag(null);
        View view10 = (View) bindings[4];
        this.separator9 = view10;
        view10.setTag(null);
        View view11 = (View) bindings[6];
        this.separator10 = view11;
        view11.setTag(null);
        View view12 = (View) bindings[8];
        this.separator11 = view12;
        view12.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The listeners must exist before invalidateAll() requests the first pass, because executeBindings() attaches them.
        // Their creation order does not matter, since each index is fixed here.
        this.key11Listener = new IndexClickListener(this, 11);
        this.key6Listener = new IndexClickListener(this, 6);
        this.key2Listener = new IndexClickListener(this, 2);
        this.key12Listener = new IndexClickListener(this, 12);
        this.key9Listener = new IndexClickListener(this, 9);
        this.key5Listener = new IndexClickListener(this, 5);
        this.key1Listener = new IndexClickListener(this, 1);
        this.key8Listener = new IndexClickListener(this, 8);
        this.key4Listener = new IndexClickListener(this, 4);
        this.key10Listener = new IndexClickListener(this, 10);
        this.key7Listener = new IndexClickListener(this, 7);
        this.key3Listener = new IndexClickListener(this, 3);
        // Requests the first executeBindings() pass, and no row has a click listener until that
        // pass runs.
        invalidateAll();
    }

    /**
     * Runs when a rebind is due, but does work only after invalidateAll(): it attaches the key
     * listeners and colours the eleven separators.
     */
    @Override
    public final void executeBindings() {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        boolean z6;
        boolean z7;
        boolean z8;
        boolean z9;
        boolean z10;
        boolean z11;
        long j;
        // The flags are swapped out under the lock, so any bit a setter raises while the pass is
        // running stays set for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every branch here is gated on bit 4, which only invalidateAll() sets. setCall and setController
        // change no views; their values take effect through the listeners at click time.
        if ((j & 4) != 0) {
            // Each check ORs one bit of a pair into the local copy j: the higher bit when the voip
            // background read through that separator is dark, the lower bit when it is light. For
            // example, separator9 adds 64 or 32.
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator9, R.color.voip_background)) ? 64L : 32L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator5, R.color.voip_background)) ? 65536L : 32768L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator1, R.color.voip_background)) ? 16L : 8L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator10, R.color.voip_background)) ? 262144L : 131072L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator2, R.color.voip_background)) ? 16777216L : 8388608L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator3, R.color.voip_background)) ? 4194304L : 2097152L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator11, R.color.voip_background)) ? 1048576L : 524288L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator7, R.color.voip_background)) ? 16384L : 8192L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator8, R.color.voip_background)) ? 4096L : 2048L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator4, R.color.voip_background)) ? 1024L : 512L;
            }
            if ((j & 4) != 0) {
                j |= ThemeHelper.isDarkColor(getColorFromResource(this.separator6, R.color.voip_background)) ? 256L : 128L;
            }
        }
        // The row names do not describe the keys the rows carry. rowMute gets key11 and sends '0',
        // rowSpeaker gets key1 and sends '1', and rowHold through rowBluetooth send '2' through
        // '9'. rowMore sends '*' and rowContacts sends '#'.
        if ((j & 4) != 0) {
            this.rowMute.setOnClickListener(this.key11Listener);
            this.rowSpeaker.setOnClickListener(this.key1Listener);
            this.rowHold.setOnClickListener(this.key2Listener);
            this.rowAdd.setOnClickListener(this.key3Listener);
            this.rowTransfer.setOnClickListener(this.key4Listener);
            this.rowRecord.setOnClickListener(this.key5Listener);
            this.rowVideo.setOnClickListener(this.key6Listener);
            this.rowEnd.setOnClickListener(this.key7Listener);
            this.rowKeypad.setOnClickListener(this.key8Listener);
            this.rowBluetooth.setOnClickListener(this.key9Listener);
            this.rowContacts.setOnClickListener(this.key12Listener);
            this.rowMore.setOnClickListener(this.key10Listener);
            // Each separator reads voip_background through its own view. A dark result picks
            // line_separator_w and a light one picks line_separator_b, and the chosen colour is
            // wrapped in a drawable and set as the background. The same rule applies to all eleven
            // separators.
            View view = this.separator1;
            if (ThemeHelper.isDarkColor(getColorFromResource(view, R.color.voip_background))) {
                z = true;
            } else {
                z = false;
            }
            ViewBindingAdapter.setBackground(view, Converters.convertColorToDrawable(z ? getColorFromResource(view, R.color.line_separator_w) : getColorFromResource(view, R.color.line_separator_b)));
            View view2 = this.separator2;
            if (ThemeHelper.isDarkColor(getColorFromResource(view2, R.color.voip_background))) {
                z2 = true;
            } else {
                z2 = false;
            }
            ViewBindingAdapter.setBackground(view2, Converters.convertColorToDrawable(z2 ? getColorFromResource(view2, R.color.line_separator_w) : getColorFromResource(view2, R.color.line_separator_b)));
            View view3 = this.separator3;
            if (ThemeHelper.isDarkColor(getColorFromResource(view3, R.color.voip_background))) {
                z3 = true;
            } else {
                z3 = false;
            }
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(z3 ? getColorFromResource(view3, R.color.line_separator_w) : getColorFromResource(view3, R.color.line_separator_b)));
            View view4 = this.separator4;
            if (ThemeHelper.isDarkColor(getColorFromResource(view4, R.color.voip_background))) {
                z4 = true;
            } else {
                z4 = false;
            }
            ViewBindingAdapter.setBackground(view4, Converters.convertColorToDrawable(z4 ? getColorFromResource(view4, R.color.line_separator_w) : getColorFromResource(view4, R.color.line_separator_b)));
            View view5 = this.separator5;
            if (ThemeHelper.isDarkColor(getColorFromResource(view5, R.color.voip_background))) {
                z5 = true;
            } else {
                z5 = false;
            }
            ViewBindingAdapter.setBackground(view5, Converters.convertColorToDrawable(z5 ? getColorFromResource(view5, R.color.line_separator_w) : getColorFromResource(view5, R.color.line_separator_b)));
            View view6 = this.separator6;
            if (ThemeHelper.isDarkColor(getColorFromResource(view6, R.color.voip_background))) {
                z6 = true;
            } else {
                z6 = false;
            }
            ViewBindingAdapter.setBackground(view6, Converters.convertColorToDrawable(z6 ? getColorFromResource(view6, R.color.line_separator_w) : getColorFromResource(view6, R.color.line_separator_b)));
            View view7 = this.separator7;
            if (ThemeHelper.isDarkColor(getColorFromResource(view7, R.color.voip_background))) {
                z7 = true;
            } else {
                z7 = false;
            }
            ViewBindingAdapter.setBackground(view7, Converters.convertColorToDrawable(z7 ? getColorFromResource(view7, R.color.line_separator_w) : getColorFromResource(view7, R.color.line_separator_b)));
            View view8 = this.separator8;
            if (ThemeHelper.isDarkColor(getColorFromResource(view8, R.color.voip_background))) {
                z8 = true;
            } else {
                z8 = false;
            }
            ViewBindingAdapter.setBackground(view8, Converters.convertColorToDrawable(z8 ? getColorFromResource(view8, R.color.line_separator_w) : getColorFromResource(view8, R.color.line_separator_b)));
            View view9 = this.separator9;
            if (ThemeHelper.isDarkColor(getColorFromResource(view9, R.color.voip_background))) {
                z9 = true;
            } else {
                z9 = false;
            }
            ViewBindingAdapter.setBackground(view9, Converters.convertColorToDrawable(z9 ? getColorFromResource(view9, R.color.line_separator_w) : getColorFromResource(view9, R.color.line_separator_b)));
            View view10 = this.separator10;
            if (ThemeHelper.isDarkColor(getColorFromResource(view10, R.color.voip_background))) {
                z10 = true;
            } else {
                z10 = false;
            }
            ViewBindingAdapter.setBackground(view10, Converters.convertColorToDrawable(z10 ? getColorFromResource(view10, R.color.line_separator_w) : getColorFromResource(view10, R.color.line_separator_b)));
            View view11 = this.separator11;
            if (ThemeHelper.isDarkColor(getColorFromResource(view11, R.color.voip_background))) {
                z11 = true;
            } else {
                z11 = false;
            }
            ViewBindingAdapter.setBackground(view11, Converters.convertColorToDrawable(z11 ? getColorFromResource(view11, R.color.line_separator_w) : getColorFromResource(view11, R.color.line_separator_b)));
        }
    }

    /**
     * Returns true for any dirty bit, including bit 1 or 2 from the setters, even though a pass
     * with only those bits changes no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits 1 and 2 are dropped. executeBindings() never reads
            // them.
            this.mDirtyFlags = 4L;
        }
        // Asks the framework to run executeBindings() on a later pass rather than running it here.
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, which leaves the variable to another binding. A value of
        // the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 16:
                setController((CallController) variable);
                return true;
            case 1:
                setCall((Call) variable);
                return true;
        }
        return false;
    }
    /**
     * Local field 0 is the controller registered in setController. A change reported with field id
     * 0 sets bit 1 and returns true, while any other field id or local field returns false and
     * triggers nothing.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            CallController callController = (CallController) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new controller as observable local field 0 before storing it, so onFieldChange
     * receives its changes and the previous controller is no longer watched. It then sets bit 1,
     * announces property 16 and requests a rebind.
     */
    @Override
    public final void setController(CallController callController) {
        updateRegistration(0, callController);
        this.callController = callController;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * Unlike the controller, the call is not registered for observation, so changes inside the
     * call object raise nothing here. onItemSelected simply reads the latest value at tap time.
     */
    @Override
    public final void setCall(Call call) {
        this.call = call;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
