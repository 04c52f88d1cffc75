package layouts

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrizo.mobile.android.tele2.R

/**
 * View binding of a loading overlay: a container holding one progress bar, shown while a request
 * runs.
 */
class LoadingProgressBinding(private val rootView: View, @JvmField val progressBar: ProgressBar) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the overlay container; throws when it has no progress bar. */
        @JvmStatic
        fun bind(rootView: View): LoadingProgressBinding {
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_bar))
            return LoadingProgressBinding(rootView, progressBar)
        }
    }
}
