/*
 * Declares start, cancel and error callbacks whose default bodies do nothing.
 */
package app.image.target

import coil3.i_2

interface ImageRequestListener {

    fun onStart(result: i_2?) {

    }

    fun onCancel(result: i_2?) {

    }

    fun onError(result: i_2) {

    }
}
