/*
 * Binds the dialpad layout to a VoipDialerFragment.DialerActions view model. The constructor maps
 * the inflated view tree once, clears the binding tags, creates twenty IndexClickListener objects
 * that each carry a fixed index back to this class, and requests a full binding. executeBindings
 * then works from a dirty-bit mask: value 2 (full invalidation) wires the click listeners and
 * picks light or dark drawables and separator colours from the dialpad background, while value 1
 * or 2 recomputes whether the transfer bar is shown. Each click reaches onItemSelected with its
 * index, which acts through the current view model and does nothing while that is null.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialer.VoipDialerFragment;
import app.ui.click.IndexClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.KeyboardlessEditText;
import com.evrizo.mobile.android.ui.ThemeHelper;

/**
 * Reuses the view fields declared by ParticipantListBinding (fabAdd, the twelve row layouts,
 * closeButton and others) and implements IndexClickListener.IndexCallback, so one switch in
 * onItemSelected serves every clickable view.
 */
public final class DialpadBindingImpl extends ParticipantListBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps the layout ids of views that have no binding tag to their slots in the mapBindings
     * array: bottom_bar 32, dial_string_layout 33, dialed_number 34, emergency_number 35. The
     * static block fills it once, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change mask that executeBindings reads and clears under synchronized(this). Value 1
     * means the view model was replaced, and value 2 means everything must be rebound. It starts
     * at -1 (all bits set), which the constructor's invalidateAll call overwrites with 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The eleven divider views have no click handling; their only binding is a background colour
     * chosen per theme in executeBindings.
     */
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View separator6;
    public final View separator7;
    public final View separator8;
    public final View separator9;
    public final View separator10;
    public final View separator11;
    /**
     * Twenty listeners, one for each action index from 1 to 20, are created once in the
     * constructor and reattached on each full rebind. The number, not the field name, selects the
     * branch in onItemSelected: for example, clickListener19 goes on firstRow, and its index 19
     * appends '0'.
     */
    public final IndexClickListener clickListener12;
    public final IndexClickListener clickListener16;
    public final IndexClickListener clickListener3;
    public final IndexClickListener clickListener15;
    public final IndexClickListener clickListener1;
    public final IndexClickListener clickListener5;
    public final IndexClickListener clickListener17;
    public final IndexClickListener clickListener4;
    public final IndexClickListener clickListener10;
    public final IndexClickListener clickListener13;
    public final IndexClickListener clickListener11;
    public final IndexClickListener clickListener14;
    public final IndexClickListener clickListener20;
    public final IndexClickListener clickListener8;
    public final IndexClickListener clickListener9;
    public final IndexClickListener clickListener18;
    public final IndexClickListener clickListener6;
    public final IndexClickListener clickListener2;
    public final IndexClickListener clickListener7;
    public final IndexClickListener clickListener19;

    static {
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.bottom_bar, 32);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.dial_string_layout, 33);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.dialed_number, 34);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.emergency_number, 35);
    }

    public DialpadBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and returns 36 slots. Tagged views land at their tag
        // number, untagged ones at the index given by sViewsWithIds, and the root at slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 36, null, sViewsWithIds));
    }

    // Views are mapped once and handed on as an array
    private DialpadBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match what the layout puts at that slot, or construction fails with
        // ClassCastException. For example, slot 1 must be the FloatingActionButton and slot 34 the
        // KeyboardlessEditText found through dialed_number.
        super(component, view, (FloatingActionButton) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[29], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[19], (LinearLayout) bindings[21], (LinearLayout) bindings[23], (LinearLayout) bindings[25], (LinearLayout) bindings[31], (LinearLayout) bindings[27], (RelativeLayout) bindings[33], (KeyboardlessEditText) bindings[34], (TextView) bindings[35], (ImageButton) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[2], (ImageButton) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[7]);
        // Clearing each tag drops the marker mapBindings used to locate the view.
        this.fabAdd.setTag(null);
        this.emptyImage.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.sixthRow.setTag(null);
        this.seventhRow.setTag(null);
        this.eighthRow.setTag(null);
        this.ninthRow.setTag(null);
        this.tenthRow.setTag(null);
        this.eleventhRow.setTag(null);
        this.twelfthRow.setTag(null);
        this.closeButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The separators sit at the even slots 10 to 30 and are stored in this class rather than
        // passed to the superclass.
        this.separator1 = (View) bindings[10];
        this.separator1.setTag(null);
        this.separator2 = (View) bindings[12];
        this.separator2.setTag(null);
        this.separator3 = (View) bindings[14];
        this.separator3.setTag(null);
        this.separator4 = (View) bindings[16];
        this.separator4.setTag(null);
        this.separator5 = (View) bindings[18];
        this.separator5.setTag(null);
        this.separator6 = (View) bindings[20];
        this.separator6.setTag(null);
        this.separator7 = (View) bindings[22];
        this.separator7.setTag(null);
        this.separator8 = (View) bindings[24];
        this.separator8.setTag(null);
        this.separator9 = (View) bindings[26];
        this.separator9.setTag(null);
        this.separator10 = (View) bindings[28];
        this.separator10.setTag(null);
        this.separator11 = (View) bindings[30];
        this.separator11.setTag(null);
        this.bottomLayout.setTag(null);
        this.captionText.setTag(null);
        this.backButton.setTag(null);
        // setRootTag links this binding to the root view so the binding can later be looked up
        // from that view.
        setRootTag(view);
        // Each listener is handed this object as its callback together with its index; click
        // dispatch depends only on that index.
        this.clickListener12 = new IndexClickListener(this, 12);
        this.clickListener16 = new IndexClickListener(this, 16);
        this.clickListener3 = new IndexClickListener(this, 3);
        this.clickListener15 = new IndexClickListener(this, 15);
        this.clickListener1 = new IndexClickListener(this, 1);
        this.clickListener5 = new IndexClickListener(this, 5);
        this.clickListener17 = new IndexClickListener(this, 17);
        this.clickListener4 = new IndexClickListener(this, 4);
        this.clickListener10 = new IndexClickListener(this, 10);
        this.clickListener13 = new IndexClickListener(this, 13);
        this.clickListener11 = new IndexClickListener(this, 11);
        this.clickListener14 = new IndexClickListener(this, 14);
        this.clickListener20 = new IndexClickListener(this, 20);
        this.clickListener8 = new IndexClickListener(this, 8);
        this.clickListener9 = new IndexClickListener(this, 9);
        this.clickListener18 = new IndexClickListener(this, 18);
        this.clickListener6 = new IndexClickListener(this, 6);
        this.clickListener2 = new IndexClickListener(this, 2);
        this.clickListener7 = new IndexClickListener(this, 7);
        this.clickListener19 = new IndexClickListener(this, 19);
        // Sets the full-rebind bit so the first executeBindings wires listeners, drawables and
        // transfer visibility together.
        invalidateAll();
    }

    /**
     * Applies pending changes. The full-rebind bit (2) drives the theme and listener work, and
     * either bit (1 or 2) drives the transfer bar's visibility. With only bit 1 set, listeners and
     * drawables stay as they were.
     */
    @Override
    public final void executeBindings() {
        VoipDialerFragment.DialerActions viewModel;
        // Defaults to 0 (View.VISIBLE) and is applied only when bit 1 or 2 is set, in which case
        // it is always recomputed below.
        int transferVisibility = 0;

        long dirtyFlags;
        // Snapshot and zero the mask under the lock, so a setViewModel call made during this pass
        // sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so every decision in this pass sees the same view model.
        viewModel = this.viewModel;
        // Nonzero only when invalidateAll set value 2; every theme check below is gated on it.
        long dirtyFlags2 = dirtyFlags & 2;
        if (dirtyFlags2 != 0L) {
            if (dirtyFlags2 != 0L) {
                // Each check records in the local mask which variant applies to one view, using
                // one bit pair per view: here backButton gets 8 when the dialpad background is
                // dark and 4 when it is light. The pairs run through powers of two from 4 up to
                // 2147483648, which is beyond int range, so the mask must stay a long.
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.backButton, R.color.dialpad_background)) ? 8L : 4L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator11, R.color.dialpad_background)) ? 536870912L : 268435456L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator8, R.color.dialpad_background)) ? 8192L : 4096L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator3, R.color.dialpad_background)) ? 32L : 16L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator9, R.color.dialpad_background)) ? 131072L : 65536L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator2, R.color.dialpad_background)) ? 2097152L : 1048576L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                // emptyImage follows the same bit-pair pattern as the separators, with 8388608 for
                // dark and 4194304 for light.
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.emptyImage, R.color.dialpad_background)) ? 8388608L : 4194304L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator1, R.color.dialpad_background)) ? 2048L : 1024L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator10, R.color.dialpad_background)) ? 128L : 64L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator5, R.color.dialpad_background)) ? 134217728L : 67108864L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator6, R.color.dialpad_background)) ? 524288L : 262144L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.closeButton, R.color.dialpad_background)) ? 2147483648L : 1073741824L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator4, R.color.dialpad_background)) ? 32768L : 16384L;
            }

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.separator7, R.color.dialpad_background)) ? 33554432L : 16777216L;
            }
        }

        // Either value 1 (new view model) or value 2 (full rebind) makes the transfer check run.
        long dirtyFlags3 = dirtyFlags & 3;
        if (dirtyFlags3 != 0L) {
            boolean show = false;
            // Without a view model the bar stays hidden. With one, the answer comes from
            // CallTransferManager.canTransfer2() alone, not from anything on the view model.
            if (viewModel != null) {
                show = CallTransferManager.canTransfer2();
            }

            if (dirtyFlags3 != 0L) {
                // Records the outcome in the mask: 512 when the bar is shown, 256 when it is
                // hidden.
                dirtyFlags |= show ? 512L : 256L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden bar takes no layout space; for
            // example, a null view model gives show false and visibility 8.
            transferVisibility = show ? 0 : 8;
        }

        // Full-rebind work: attach all twenty listeners and resolve every theme-dependent drawable
        // and colour. A change from setViewModel alone skips this block, and the listeners need no
        // reattaching then because they read the view model only when clicked.
        if ((dirtyFlags & 2L) != 0L) {
            // Index 1 on fabAdd places a call; index 8 on emptyImage deletes input.
            this.fabAdd.setOnClickListener(this.clickListener1);
            this.emptyImage.setOnClickListener(this.clickListener8);

            // Light or dark variants depend on the dialpad background
            ImageView view2 = this.emptyImage;
            Context context;
            int imageRef;
            // The background colour is resolved through each view's own context, so every view
            // tests the same colour resource on its own. A dark background picks the _w drawable
            // and a light one the _b drawable.
            if (ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view2, R.color.dialpad_background))) {
                context = this.emptyImage.getContext();
                imageRef = R.drawable.voip_dialer_keypad_back_w;
            } else {
                context = this.emptyImage.getContext();
                imageRef = R.drawable.voip_dialer_keypad_back_b;
            }
            // emptyImage takes the drawable as its image, whereas closeButton and backButton below
            // take theirs as backgrounds.
            view2.setImageDrawable(AppCompatResources.getDrawable(context, imageRef));

            // Rows map to keys by index: firstRow 19 gives '0'; secondRow 9 through tenthRow 17
            // give '1' through '9' in order; eleventhRow 20 gives '#'; twelfthRow 18 gives '*'.
            this.firstRow.setOnClickListener(this.clickListener19);
            this.secondRow.setOnClickListener(this.clickListener9);
            this.thirdRow.setOnClickListener(this.clickListener10);
            this.fourthRow.setOnClickListener(this.clickListener11);
            this.fifthRow.setOnClickListener(this.clickListener12);
            this.sixthRow.setOnClickListener(this.clickListener13);
            this.seventhRow.setOnClickListener(this.clickListener14);
            this.eighthRow.setOnClickListener(this.clickListener15);
            this.ninthRow.setOnClickListener(this.clickListener16);
            this.tenthRow.setOnClickListener(this.clickListener17);
            this.eleventhRow.setOnClickListener(this.clickListener20);
            this.twelfthRow.setOnClickListener(this.clickListener18);

            View view3 = this.closeButton;
            if (ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background))) {
                context = this.closeButton.getContext();
                imageRef = R.drawable.voip_dialler_hide_w;
            } else {
                context = this.closeButton.getContext();
                imageRef = R.drawable.voip_dialler_hide_b;
            }
            view3.setBackground(AppCompatResources.getDrawable(context, imageRef));
            // closeButton 3, subtitleText 4 and footerLayout 2 all share the dismiss branch of
            // onItemSelected.
            this.closeButton.setOnClickListener(this.clickListener3);
            this.subtitleText.setOnClickListener(this.clickListener4);
            this.footerLayout.setOnClickListener(this.clickListener2);


            // Each separator gets a ColorDrawable: line_separator_w on a dark dialpad background,
            // or line_separator_b on a light one. Converters.convertColorToDrawable wraps the int
            // colour for ViewBindingAdapter.setBackground.
            view3 = this.separator1;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator1, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator1, R.color.line_separator_b)));


            view3 = this.separator2;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator2, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator2, R.color.line_separator_b)));

            view3 = this.separator3;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator3, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator3, R.color.line_separator_b)));


            view3 = this.separator4;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator4, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator4, R.color.line_separator_b)));


            view3 = this.separator5;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator5, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator5, R.color.line_separator_b)));


            view3 = this.separator6;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator6, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator6, R.color.line_separator_b)));


            view3 = this.separator7;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator7, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator7, R.color.line_separator_b)));


            view3 = this.separator8;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator8, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator8, R.color.line_separator_b)));


            view3 = this.separator9;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator9, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator9, R.color.line_separator_b)));


            view3 = this.separator10;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator10, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator10, R.color.line_separator_b)));


            view3 = this.separator11;
            ViewBindingAdapter.setBackground(view3, Converters.convertColorToDrawable(ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background)) ? ViewDataBinding.getColorFromResource(this.separator11, R.color.line_separator_w) : ViewDataBinding.getColorFromResource(this.separator11, R.color.line_separator_b)));

            // backButton uses the transfer drawable pair and, like bottomLayout 5 and captionText
            // 7, routes to transferCall.
            view3 = this.backButton;
            if (ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view3, R.color.dialpad_background))) {
                context = this.backButton.getContext();
                imageRef = R.drawable.voip_dialler_transfer_w;
            } else {
                context = this.backButton.getContext();
                imageRef = R.drawable.voip_dialler_transfer_b;
            }
            view3.setBackground(AppCompatResources.getDrawable(context, imageRef));
            this.backButton.setOnClickListener(this.clickListener6);
            this.bottomLayout.setOnClickListener(this.clickListener5);
            this.captionText.setOnClickListener(this.clickListener7);
        }

        // Runs after the full-rebind block, so a full pass sets listeners and visibility in one
        // run. On a view-model change alone, this is the only line that touches the views.
        if ((dirtyFlags & 3L) != 0L) {
            this.bottomLayout.setVisibility(transferVisibility);
        }
    }


    /**
     * Replaces the mask with 2 rather than OR-ing into it, which drops a pending bit 1. Bit 2
     * alone already triggers the transfer check, so nothing bit 1 would do is skipped.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, from construction or setViewModel until the next
     * executeBindings clears the mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Generic setter used when a variable is set by id. Any other id returns false, meaning this
     * binding has no such variable. A value of the wrong type throws ClassCastException from the
     * cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 16 is the viewModel variable, the id setViewModel announces.
        if (variableId == 16) {
            setViewModel((VoipDialerFragment.DialerActions) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so field change callbacks never request a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the new view model, sets bit 1, announces property 16 and schedules a pass, which
     * recomputes only the transfer bar's visibility. Passing null hides the bar and turns every
     * click into a no-op.
     */
    @Override
    public final void setViewModel(VoipDialerFragment.DialerActions viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 16 matches the id setVariable accepts, so observers of this binding learn
        // that the view model changed.
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    /**
     * Single click handler for all twenty listeners. Every branch reads this.viewModel at click
     * time and does nothing while it is null. An index outside 1 to 20 matches no case and is
     * ignored.
     */
    @Override
    public final void onItemSelected(int index) {
        VoipDialerFragment.DialerActions actions;
        VoipDialerFragment voipDialerFragment;
        switch (index) {
            // Index 1 (fabAdd) places a call with the typed number.
            case 1:
                actions = this.viewModel;
                if (actions != null) {
                    voipDialerFragment = actions.fragment;
                    // The number is read from actions.fragment.binding.input exactly as typed,
                    // with no trimming or validation here.
                    String number = voipDialerFragment.binding.input.getText().toString();
                    // The call starts only if the fragment still has an activity and the text is
                    // not empty. For example, an empty field skips the call but still resets the
                    // input and may dismiss.
                    if (voipDialerFragment.getActivity() != null && !TextUtils.isEmpty(number)) {
                        EvrizoCallsManager.getInstance().startCall(number, voipDialerFragment.getActivity(), null, null);
                    }
                    // The reset happens whether or not a call was started.
                    voipDialerFragment.binding.input.reset();
                    // When fromLeftMenu is true the fragment stays open; otherwise it is
                    // dismissed.
                    if (!voipDialerFragment.fromLeftMenu) {
                        voipDialerFragment.dismiss();
                    }
                }
                break;
            // Indexes 2, 3 and 4 only dismiss, under the same fromLeftMenu rule as case 1.
            case 2:
            case 3:
            case 4:
                actions = this.viewModel;
                if (actions != null) {
                    voipDialerFragment = actions.fragment;
                    if (!voipDialerFragment.fromLeftMenu) {
                        voipDialerFragment.dismiss();
                    }
                }
                break;
            // Each digit case appends one fixed character through appendDigit. The cases are not
            // in key order, so match them by index, not by position.
            case 9:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('1');
                }
                break;
            // Indexes 5, 6 and 7 ask the view model to transfer the call. bottomLayout's
            // visibility comes from the canTransfer2 check in executeBindings, and backButton and
            // captionText reach this branch too.
            case 5:
            case 6:
            case 7:
                actions = this.viewModel;
                if (actions != null) {
                    actions.transferCall();
                }
                break;
            case 10:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('2');
                }
                break;
            case 11:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('3');
                }
                break;
            case 15:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('7');
                }
                break;
            case 13:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('5');
                }
                break;
            case 18:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('*');
                }
                break;
            case 12:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('4');
                }
                break;
            case 17:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('9');
                }
                break;
            case 16:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('8');
                }
                break;
            case 14:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('6');
                }
                break;
            // Index 8 (emptyImage) works as backspace on the fragment's input field.
            case 8:
                actions = this.viewModel;
                if (actions != null) {
                    KeyboardlessEditText keyboardlessEditText = actions.fragment.binding.input;
                    // An empty field is left untouched.
                    if (keyboardlessEditText.getText().toString().length() > 0) {
                        int start = keyboardlessEditText.getSelectionStart();
                        int end = keyboardlessEditText.getSelectionEnd();
                        // A selected range is deleted whole; for example, text 12345 with
                        // selection 1..3 becomes 145.
                        if (start != end) {
                            keyboardlessEditText.getText().delete(start, end);
                        } else if (start > 0) {
                            // With no selection, the character before the cursor is removed: a
                            // cursor at 3 in 12345 deletes index 2, leaving 1245, and a cursor at
                            // 0 deletes nothing.
                            keyboardlessEditText.getText().delete(start - 1, start);
                        }
                        // Once the last character is gone, the cursor is hidden.
                        if (keyboardlessEditText.getText().length() == 0) {
                            keyboardlessEditText.setCursorVisible(false);
                        }
                    }
                }
                break;
            // Index 20 (eleventhRow) appends '#'.
            case 20:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('#');
                }
                break;
            // Index 19 (firstRow) appends '0'.
            case 19:
                actions = this.viewModel;
                if (actions != null) {
                    actions.appendDigit('0');
                }
                break;
        }

    }
}
