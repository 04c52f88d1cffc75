/*
 * Binds one diversion row and serves as that binding's viewModel, so the layout can read diversion
 * and call isNumberChanged.
 */
package app.calls

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecordingHeaderBinding
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject

class DiversionViewHolder(val binding: RecordingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    var diversion: CallDiversionViewObject? = null

    /**
     * Needs diversion set before the binding runs. Returns true only for a multi-line diversion
     * whose secondary number is non-empty and differs from the primary: primary "100" with
     * secondary "200" gives true, and an empty secondary gives false.
     */
    fun isNumberChanged(): Boolean {
        return when (diversion!!.multipleLines && !TextUtils.isEmpty(diversion!!.phoneNumberSecondary)
                && !TextUtils.equals(diversion!!.phoneNumberPrimary, diversion!!.phoneNumberSecondary)) {
            true -> true
            else -> false
        }
    }
}
