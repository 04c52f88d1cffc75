/*
 * Sets the owner's r field to false and returns Unit whenever it is invoked; both switch branches
 * do the same thing, so the kind never changes the result.
 */
package androidx.compose.animation.core;

// Clears the owner's r flag when invoked.
public final class v0_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final j_2 owner;

    public v0_2(int kind, j_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        j_2 target = this.owner;
        switch (selected) {
            case 0:
                target.r = false;
                return kotlin.Unit.INSTANCE;
            default:
                target.r = false;
                return kotlin.Unit.INSTANCE;
        }
    }
}
