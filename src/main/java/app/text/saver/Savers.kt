/*
 * Holds three shared DispatchCallback instances, each built with 18 and a SaverFunction kind plus
 * a restore function; SaverFunction kind 15 uses all three.
 */
package app.text.saver

import app.dispatch.DispatchCallback
import com.evrizo.mobile.android.ui.chat.compose.DefaultLongPressAction

object Savers {
    @JvmField
    val notificationContentSaver: DispatchCallback = DispatchCallback(18, SaverFunction(18), DefaultLongPressAction(29))

    @JvmField
    val wrappedIntSaver: DispatchCallback = DispatchCallback(18, SaverFunction(19), RestoreFunction(0))

    @JvmField
    val intFlagSaver: DispatchCallback = DispatchCallback(18, SaverFunction(20), RestoreFunction(1))
}
