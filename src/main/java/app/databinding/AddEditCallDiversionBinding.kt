/*
 * Holds the diversion dialog's views as public fields, so callers reach them without lookups. The
 * class only stores what its constructor receives and adds no behaviour. actionBar and loading are
 * bindings of included layouts, not views, so the views inside them are reached through those
 * objects. Several parameters share a type, such as the many View dividers and the two EditText
 * numbers. Swapping two of them compiles, so the argument order must match the layout.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import layouts.DialogActionBarLayoutBinding
import layouts.LoadingProgressBinding

/**
 * View binding of add_edit_call_diversion: the views of the create / edit diversion dialog, in the
 * order AddEditCallDiversionFragment passes them.
 */
class AddEditCallDiversionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val allLinesLabel: TextView,
    @JvmField val allLinesSwitch: SwitchCompat,
    @JvmField val bottomPaddingView: View,
    @JvmField val deleteButton: TextView,
    @JvmField val deleteButtonSectionDivider: View,
    @JvmField val actionBar: DialogActionBarLayoutBinding,
    @JvmField val ruleTitleText: TextView,
    @JvmField val divertOnBackgroundView: LinearLayout,
    @JvmField val divertOnLabel: TextView,
    @JvmField val divider: View,
    @JvmField val sameNumberOptionDivider: View,
    @JvmField val primaryDiversionNumber: EditText,
    @JvmField val primaryDivertToLabel: TextView,
    @JvmField val primaryPickContact: TextView,
    @JvmField val primarySectionDivider: View,
    @JvmField val secondaryDiversionNumber: EditText,
    @JvmField val secondaryNumberLayout: LinearLayout,
    @JvmField val secondaryDivertToLabel: TextView,
    @JvmField val secondaryPickContact: TextView,
    @JvmField val secondarySectionDivider: View,
    @JvmField val ruleSpinner: Spinner,
    @JvmField val whenSectionDivider: View,
    @JvmField val loading: LoadingProgressBinding,
) : ViewBinding {

    /**
     * Returns the stored root typed as ConstraintLayout; Kotlin lets the override narrow
     * ViewBinding's View return type.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
