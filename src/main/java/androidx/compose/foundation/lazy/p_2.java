package androidx.compose.foundation.lazy;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.v2_2;

import java.util.List;

import kotlin.KotlinNothingValueException;

/**
 * No-argument callback over one state holder. Field c selects a fixed action, so each kind number
 * is bound to its own write or read, and renumbering cases changes behaviour.
 */
public final class p_2 implements kotlin.jvm.functions.Function0 {
    public final int c;
    public final f1_2 e;

    public p_2(
            f1_2 state,
            int kind
    ) {
        this.c = kind;
        this.e = state;
    }

    @Override
    public final Object invoke() {
        f1_2 state = this.e;
        switch (this.c) {
            case 0 -> {
                // Case 0 dereferences state directly, so a null state throws here, unlike case 1.
                return new l_2((kotlin.jvm.functions.Function1) state.getValue());
            }
            case 1 -> {
                v2_2 readable = state;
                // A null state yields null instead of throwing.
                return readable != null ? (List) readable.getValue() : null;
            }
            case 2 -> {
                androidx.compose.ui.layout.p_2 value = (androidx.compose.ui.layout.p_2) state.getValue();
                // Kinds 2 to 4 never return null. After s.d_2.d is called, the explicit throw ends
                // the method even if that call returns.
                if (value == null) {
                    s.d_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 3 -> {
                androidx.compose.ui.layout.p_2 value = (androidx.compose.ui.layout.p_2) state.getValue();
                if (value == null) {
                    s.d_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 4 -> {
                androidx.compose.ui.layout.p_2 value = (androidx.compose.ui.layout.p_2) state.getValue();
                if (value == null) {
                    s.d_2.d("Required value was null.");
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
                // Kinds that store TRUE are 10, 13, 15, 17 to 20, 26 and 27. Every other kind
                // stores FALSE, except 22 and 24, and 0 to 4, which do not write.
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
                androidx.compose.ui.text.input.c0_2 textValue = (androidx.compose.ui.text.input.c0_2) (state.getValue());
                // Returns TRUE only when the string produced by kotlin.text.n_2.Y from the text is
                // empty. The value must be a c0_2, or the cast throws.
                String stringValue = kotlin.text.n_2.Y(textValue.a.e).toString();
                return Boolean.valueOf(stringValue.length() == 0);
            }
            case 23 -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 24 -> {
                // Kind 24 stores an empty String rather than a Boolean, so this state must accept
                // String values.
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
            // Negative kinds and kinds above 27 land here and store FALSE.
            default -> {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
