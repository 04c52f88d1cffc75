/*
 * Holds two option codes decoded from a bit mask and turns them into an input-options object,
 * using fallback values for codes left unspecified. Equality depends on both decoded codes.
 */
package androidx.compose.foundation.text

class KeyboardOptions(mask: Int) {
    @JvmField
    val capitalization: Int

    @JvmField
    val imeAction: Int

    init {
        // Bit 1 set makes capitalization unspecified (-1), and bit 8 clear gives an imeAction of
        // 7, otherwise -1. The shared c uses mask 127, which has both bits set, so both of its
        // codes are -1.
        val capitalizationValue = if ((mask and 1) != 0) -1 else 3
        val imeActionValue = if ((mask and 8) == 0) 7 else -1
        capitalization = capitalizationValue
        imeAction = imeActionValue
    }

    fun a(singleLine: Boolean): androidx.compose.ui.text.input.o_2 {
        val capitalization = this.capitalization
        var capitalizationOption: androidx.compose.ui.text.input.q_2? = androidx.compose.ui.text.input.q_2(capitalization)
        var imeActionOption: androidx.compose.ui.text.input.n_2? = null
        // -1 marks an unspecified value, which falls back to the default.
        if (capitalization == -1) {
            capitalizationOption = null
        }
        // An unspecified capitalization becomes 0, and imeAction below falls back to 1 the same
        // way. So c.a(false) yields capitalization 0 and imeAction 1.
        val capitalizationResult = if (capitalizationOption != null) capitalizationOption.a else 0
        val imeAction = this.imeAction
        val imeActionCandidate = androidx.compose.ui.text.input.n_2(imeAction)
        if (imeAction != -1) {
            imeActionOption = imeActionCandidate
        }
        val imeActionResult = if (imeActionOption != null) imeActionOption.a else 1
        val hintLocales = o1.c_2.k
        // singleLine is passed through, while the third and fourth arguments are fixed at true and
        // 1 whatever the mask.
        return androidx.compose.ui.text.input.o_2(singleLine, capitalizationResult, true, 1, imeActionResult, hintLocales)
    }

    /**
     * Only the two decoded codes are compared, so options built from different masks that decode
     * alike are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is KeyboardOptions) {
                val otherCapitalization = other.capitalization
                if (this.capitalization == otherCapitalization && imeAction == other.imeAction) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val partial = a0.q_2.c(0, capitalization.hashCode() * 961, 31)
        return a0.q_2.c(imeAction, partial, 29791)
    }

    /**
     * The keyboard type is always formatted from 0, and the remaining options print as null
     * whatever the fields hold.
     */
    override fun toString(): String {
        return "KeyboardOptions(capitalization=" + androidx.compose.ui.text.input.q_2.a(capitalization) +
                ", autoCorrectEnabled=null, keyboardType=" + androidx.compose.ui.text.input.p_2.e(0) + ", imeAction=" +
                androidx.compose.ui.text.input.n_2.a(imeAction) +
                ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    companion object {
        @JvmField
        val c = KeyboardOptions(127)
    }
}
