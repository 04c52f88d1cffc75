/*
 * Reacts to text edits according to kind. Kinds 0 and 1 normalize a diversion number in place and
 * refresh the fragment's done item, and any other kind shows or hides an ImageView.
 */
package com.evrizo.mobile.android.ui.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.evrizo.mobile.android.AppUtils

// Kind 0 and 1 normalize the primary and secondary diversion number of an
// AddEditCallDiversionFragment; any other kind hides an ImageView while the text is empty.
class DiversionTextWatcher(val target: Any, val kind: Int) : TextWatcher {

    /**
     * Only this callback does any work, and the before and on callbacks are empty.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val fragment = target as AddEditCallDiversionFragment
                if (s != null && s.length != 0) {
                    val number = AppUtils.normalizePhoneNumber(s.toString())
                    // setText runs this method again with the normalized text. The loop stops once
                    // normalizing returns the same text, and the cursor is moved to the end
                    // because setText resets it.
                    if (!TextUtils.equals(number, s)) {
                        fragment.binding!!.primaryDiversionNumber.setText(number)
                        fragment.binding!!.primaryDiversionNumber.setSelection(number.length)
                    }
                }
                // This also runs for empty text, so clearing the field can disable the done item.
                fragment.updateDoneMenuState()
            }
            1 -> {
                val fragment = target as AddEditCallDiversionFragment
                if (s != null && s.length != 0) {
                    val number = AppUtils.normalizePhoneNumber(s.toString())
                    if (!TextUtils.equals(number, s)) {
                        fragment.binding!!.secondaryDiversionNumber.setText(number)
                        fragment.binding!!.secondaryDiversionNumber.setSelection(number.length)
                    }
                }
                fragment.updateDoneMenuState()
            }
            else -> {
                val imageView = target as ImageView
                // Empty text hides the image but keeps its space in the layout, and a null s
                // throws.
                if (s!!.length == 0) {
                    imageView.setVisibility(View.INVISIBLE)
                } else {
                    imageView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
