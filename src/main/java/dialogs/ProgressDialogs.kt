package dialogs

import android.app.ProgressDialog
import android.content.Context

/**
 * One shared progress dialog: show replaces any dialog still open, and dismiss closes it.
 */
object ProgressDialogs {
    private var current: ProgressDialog? = null

    /**
     * Without a context nothing is shown.
     */
    @JvmStatic
    fun show(context: Context?, message: String, cancelable: Boolean) {
        dismiss()
        if (context == null) return
        current = ProgressDialog.show(context, null, message, true, cancelable)
    }

    @JvmStatic
    fun dismiss() {
        val dialog = current
        current = null
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
