/*
 * Offers a group of no-argument actions over one MutableState, picked by c. Kind 0 wraps the
 * state's Function1 value in a new LazyListIntervalContent, kind 1 returns the value as a List,
 * and kinds 2 to 4 return it as non-null LayoutCoordinates. Kind 22 tests whether the held text is
 * blank. All other kinds write a fixed value into the state and return Unit: TRUE for kinds 10,
 * 13, 15, 17, 18, 19, 20, 26 and 27, an empty string for kind 24, and FALSE for the rest,
 * including any number past 27 or below 0.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class p_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Set at construction and never changed, so an instance runs the same branch on every call.
     */
    public final int c;
    /**
     * The one state every branch reads or writes. Its value type must suit the kind, for example
     * Function1 for kind 0 and TextFieldValue for kind 22, or the cast throws ClassCastException.
     */
    public final MutableState e;

    public p_2(
            MutableState state,
            int kind
    ) {
        this.c = kind;
        this.e = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.e;
        switch (this.c) {
            case 0 -> {
                // A new LazyListIntervalContent is built on each call from whatever Function1 the
                // state holds at that moment, so two calls give two separate objects.
                return new LazyListIntervalContent((kotlin.jvm.functions.Function1) state.getValue());
            }
            case 1 -> {
                State readable = state;
                // The null test is on the state, not on its value. A null value is returned as
                // null, and a null state also yields null instead of throwing.
                return readable != null ? (List) readable.getValue() : null;
            }
            case 2 -> {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                // Kinds 2 to 4 never return null. After throwIllegalStateExceptionForNullCheck is called, the explicit throw ends
                // the method even if that call returns.
                if (value == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 3 -> {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                if (value == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 4 -> {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
                if (value == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 5 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 8 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 9 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 10 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 11 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 12 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 13 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 14 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 15 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 16 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 17 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 18 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 19 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 20 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 21 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 22 -> {
                androidx.compose.ui.text.input.TextFieldValue textValue = (androidx.compose.ui.text.input.TextFieldValue) (state.getValue());
                // Returns TRUE only when the string produced by StringsKt.trim from the text is
                // empty. The value must be a TextFieldValue, or the cast throws.
                String stringValue = kotlin.text.StringsKt.trim((CharSequence) textValue.getText()).toString();
                return Boolean.valueOf(stringValue.length() == 0);
            }
            case 23 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 24 -> {
                // Kind 24 is the only kind that writes a non-Boolean value, so readers of that
                // state have to expect a String.
                state.setValue("");
                return kotlin.Unit.INSTANCE;
            }
            case 25 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 26 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 27 -> {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                // Every kind above 27, and any negative kind, falls here and writes FALSE.
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
