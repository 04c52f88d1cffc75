/*
 * Records an uncaught exception's stack trace as a fatal line in the file engine log when that
 * logger is enabled, then hands the exception to the previously installed handler.
 */
package com.evrizo.mobile.android

import android.util.Log
import com.evrizo.engine.logger.LoggingSeverity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UncaughtExceptionReporter(
  val app: EvrizoApplication,
  val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

  override fun uncaughtException(thread: Thread, e: Throwable) {
    val stackTraceMessage: String = Log.getStackTraceString(e)

    app.engineManager
    val engineLogger = FileEngineLogger.getInstance()
    val appContext = app.applicationContext
    val appName =
      appContext.applicationInfo
        .loadLabel(appContext.packageManager)
        .toString()
    if (engineLogger.enabled) {
      // Local-time timestamp with milliseconds and numeric zone offset, followed by severity and
      // app label, each in brackets.
      val timeStamp =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
          .format(Calendar.getInstance().time)
      val formatedMessage =
        "[" + timeStamp + "][" + LoggingSeverity.Fatal.name + "][" + appName + "] " + stackTraceMessage
      engineLogger.logger.error(formatedMessage)
    }
    // Passing it on keeps the default crash handling; with no previous handler nothing more
    // happens.
    defaultHandler?.uncaughtException(thread, e)
  }

}
