package org.gallarel.android.sdk.internal.session.room.send

import androidx.work.Data
import androidx.work.InputMerger

/**
 * Do not use any input to output merge as we are not interested in any input at the moment.
 */
class NoMerger : InputMerger() {
    override fun merge(inputs: List<Data>): Data {
        // Keeps only the first input. An empty list throws NoSuchElementException.
        return inputs.first()
    }
}
