/*
 * Shows diversion rules in a spinner-style list. Each row, both closed and in the drop-down,
 * reuses the stock ArrayAdapter view and replaces its text with the rule's title. Only the closed
 * view also gets a tinted diversion icon.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.viewmodels.AddEditCallDiversionViewModel

class CallDiversionAdapter : ArrayAdapter<AddEditCallDiversionViewModel.DiversionRule?> {
    /**
     * The `!!` assertions make a null context or a null data list throw NullPointerException at
     * construction.
     */
    constructor(
        context: Context?, resouceRes: Int,
        data: List<AddEditCallDiversionViewModel.DiversionRule?>?
    ) : super(context!!, resouceRes, data!!)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The stock view must contain a TextView with id android.R.id.text1, or the cast below
        // fails. A null item leaves the label text null.
        val v: View = super.getDropDownView(position, convertView, parent)
        val label = v.findViewById<View>(android.R.id.text1) as TextView
        val item: AddEditCallDiversionViewModel.DiversionRule? = getItem(position)
        label.text = item?.ruleTitle
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        val label = v.findViewById<View>(android.R.id.text1) as TextView
        val item: AddEditCallDiversionViewModel.DiversionRule? = getItem(position)
        label.text = item?.ruleTitle

        // The icon sits on the left, with zero for the other three sides. It is tinted with the
        // modal text colour, so it matches the label.
        label.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_content_diversion_svg,
            0, 0, 0
        )
        ThemeHelper.tintCompoundDrawables(
            label,
            R.color.modals_text_color
        )

        return v
    }
}
