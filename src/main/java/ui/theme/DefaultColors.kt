package ui.theme

import androidx.compose.runtime.i0_2
import androidx.compose.ui.graphics.v_2

object DefaultColors {
    /**
     * Built from one shared factory whose invoke always returns v_2.b.
     */
    val defaultColor: i0_2<v_2> = i0_2(DefaultColorFactory.instance)

    class DefaultColorFactory : () -> v_2 {
        companion object {
            val instance: DefaultColorFactory = DefaultColorFactory()
        }

        override fun invoke(): v_2 {
            return v_2.b
        }
    }
}
