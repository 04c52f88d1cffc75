/*
 * Declares a task type that takes no parameters (Unit) and produces a String.
 */
package org.gallarel.android.sdk.internal.session.filter

import org.gallarel.android.sdk.internal.task.Task

internal interface GetCurrentFilterTask : Task<Unit, String>
