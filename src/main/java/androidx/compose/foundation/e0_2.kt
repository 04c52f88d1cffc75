package androidx.compose.foundation

import androidx.compose.runtime.k1_2

/**
 * Single-argument function whose behaviour is selected by [c]; every variant works with the string [e]
 * (a semantics description or a text to combine with). The contact lookups moved into
 * ContactDaoImpl and ContactDatabaseDao.
 */
class e0_2(s: String, i: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @JvmField
    val c: Int = i

    @JvmField
    val e: String = s

    /**
     * The type of o depends on c: a semantics configuration for 0 and 1, a String otherwise.
     */
    override fun invoke(o: Any?): Any? {
        return when (c) {
            0 -> {
                val config = o as androidx.compose.ui.semantics.z_2
                androidx.compose.ui.semantics.x_2.d(config, e)
                androidx.compose.ui.semantics.x_2.e(config, 5)
                kotlin.Unit
            }
            1 -> {
                val config = o as androidx.compose.ui.semantics.z_2
                androidx.compose.ui.semantics.x_2.d(config, e)
                androidx.compose.ui.semantics.x_2.e(config, 5)
                kotlin.Unit
            }
            else -> {
                var text = o as String
                // When this check holds, the longer of text and e is kept, and a tie keeps text.
                // For example, a text of length 3 with an e of length 5 returns e.
                if (kotlin.text.n_2.A(text)) {
                    if (text.length < e.length) {
                        text = e
                    }
                } else {
                    // Otherwise the result is built by k1_2.h, with e as the first argument and
                    // text as the second.
                    text = k1_2.h(e, text)
                }
                text
            }
        }
    }
}
