/*
 * Tests an int against one captured object. Kind 0 treats the object as a FileSystem, kind 1 as a
 * Set for the character-set reader helper, and any other kind as an int array for ArrayUtils.
 */
package org.apache.commons.io;

import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.input.CharacterSetFilterReader;
import org.apache.commons.lang3.ArrayUtils;

/* Int predicate on a captured object; the kind selects the test. */
public final class IntDispatchPredicate implements IntPredicate {
    public final int kind;

    public final Object target;

    public IntDispatchPredicate(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int value) {
        switch (this.kind) {
            case 0:
                return FileSystem.c((FileSystem) this.target, value);
            case 1:
                return CharacterSetFilterReader.c((Set) this.target, value);
            // Any kind besides 0 and 1 requires the target to be an int array, or the cast throws
            // ClassCastException.
            default:
                return ArrayUtils.g((int[]) this.target, value);
        }
    }
}
