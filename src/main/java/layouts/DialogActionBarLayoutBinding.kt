package layouts

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrizo.mobile.android.tele2.R

/**
 * View binding of the included dialog header (an app bar holding the dialog's toolbar).
 */
class DialogActionBarLayoutBinding(private val rootView: View, @JvmField val toolbar: Toolbar) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds an inflated header; throws when it has no toolbar. */
        @JvmStatic
        fun bind(rootView: View): DialogActionBarLayoutBinding {
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            return DialogActionBarLayoutBinding(rootView, toolbar)
        }
    }
}
