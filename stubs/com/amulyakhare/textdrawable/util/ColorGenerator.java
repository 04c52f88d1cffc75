// Stand-in for the TextDrawable library's colour list (Material palette), which no served registry has: only the members the app calls.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {

    /** Material Design 400 shades of the main hues. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffef5350, 0xffec407a, 0xffab47bc, 0xff7e57c2, 0xff5c6bc0, 0xff42a5f5, 0xff29b6f6,
            0xff26c6da, 0xff26a69a, 0xff66bb6a, 0xff9ccc65, 0xffd4e157, 0xffffca28, 0xffffa726,
            0xffff7043, 0xff8d6e63, 0xff78909c));

    public final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }
}
