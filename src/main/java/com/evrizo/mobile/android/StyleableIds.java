/*
 * Holds two fixed int arrays as public static final fields: a one-element singleAttrIds and a
 * fourteen-element attrIds, both filled once in the static initializer.
 */
package com.evrizo.mobile.android;

public final class StyleableIds {

    public static final int[] singleAttrIds;
    public static final int[] attrIds;

    static {
        singleAttrIds = new int[]{2130969109};

        attrIds = new int[]{
                2130968701,
                2130968702,
                2130968703,
                2130969245,
                2130969246,
                2130969636,
                2130969831,
                2130969832,
                2130969835,
                2130969836,
                2130970134,
                2130970135,
                2130970189,
                2130970190
        };
    }
}
