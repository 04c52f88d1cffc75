/*
 * Holds direct references to the views of a participant list layout, so callers reach each view
 * through a field instead of looking it up by id. A subclass constructor receives every view and
 * stores it in a public final field, so these references stay fixed for the binding's lifetime.
 * The only changeable state is the dialer actions object in viewModel, and how it is applied to
 * the views is left to subclasses through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrizo.mobile.android.ui.KeyboardlessEditText;
import app.dialer.VoipDialerFragment;

public abstract class ParticipantListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each view field is assigned once in the constructor from the matching argument, so a
     * subclass must pass the views in the declared parameter order.
     */
    public final FloatingActionButton fabAdd;
    public final ImageView emptyImage;
    /**
     * The twelve row layouts, firstRow through twelfthRow, are kept as separate fields in order
     * rather than as a collection, so code that walks them must name each one.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    public final LinearLayout tenthRow;
    public final LinearLayout eleventhRow;
    public final LinearLayout twelfthRow;
    public final RelativeLayout relativeContainer;
    public final KeyboardlessEditText input;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final ImageButton backButton;
    public final LinearLayout bottomLayout;
    public final TextView captionText;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it; code
     * reading it must allow for null.
     */
    public VoipDialerFragment.DialerActions viewModel;

    public ParticipantListBinding(DataBindingComponent bindingComponent, View root,
                                     FloatingActionButton fabAdd,
                                     ImageView emptyImage,
                                     LinearLayout firstRow,
                                     LinearLayout secondRow,
                                     LinearLayout thirdRow,
                                     LinearLayout fourthRow,
                                     LinearLayout fifthRow,
                                     LinearLayout sixthRow,
                                     LinearLayout seventhRow,
                                     LinearLayout eighthRow,
                                     LinearLayout ninthRow,
                                     LinearLayout tenthRow,
                                     LinearLayout eleventhRow,
                                     LinearLayout twelfthRow,
                                     RelativeLayout relativeContainer,
                                     KeyboardlessEditText input,
                                     TextView titleText,
                                     ImageButton closeButton,
                                     TextView subtitleText,
                                     LinearLayout footerLayout,
                                     ImageButton backButton,
                                     LinearLayout bottomLayout,
                                     TextView captionText) {
        // The third argument tells ViewDataBinding how many observable local fields to track; 0
        // means this base watches none, so view updates depend on explicit setters and rebinds.
        super(bindingComponent, root, 0);
        this.fabAdd = fabAdd;
        this.emptyImage = emptyImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.relativeContainer = relativeContainer;
        this.input = input;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
    }

    /**
     * Subclasses decide how the actions object is stored and whether setting it schedules a
     * rebind.
     */
    public abstract void setViewModel(VoipDialerFragment.DialerActions viewModel);
}
