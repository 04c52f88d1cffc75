/*
 * Builds three lookup maps over every PrimitiveType in one pass and returns them wrapped together
 * in an i_2.a_2. For each type it resolves the type's name and its array name through the registry
 * given to the constructor, then links the two results in both directions. Nothing is cached: each
 * invoke repeats the lookups and returns new maps.
 */
package primitives;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import nj.f0_2;

import primitives.i_2;

public final class PrimitiveTypeMapsFactory implements kotlin.jvm.functions.Function0 {
    public final i_2 typeRegistry;

    public PrimitiveTypeMapsFactory(i_2 typeRegistry) {
        this.typeRegistry = typeRegistry;
    }

    @Override
    public final Object invoke() {
        EnumMap<PrimitiveType, f0_2> primitiveToArray = new EnumMap<>(PrimitiveType.class);
        HashMap<f0_2, f0_2> nameToArray = new HashMap<>();
        HashMap<f0_2, f0_2> arrayToName = new HashMap<>();
        PrimitiveType[] types = PrimitiveType.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            PrimitiveType type = types[i];
            String typeName = type.getTypeName().c();
            // A null name or lookup result calls i_2.a with a code and then throws null. That
            // raises NullPointerException and abandons the partly built maps.
            if (typeName == null) {
                i_2.a(47);
                throw null;
            }

            i_2 tr = typeRegistry;
            f0_2 typeClass = tr.k(typeName).n();
            if (typeClass == null) {
                i_2.a(48);
                throw null;
            }

            String arrayTypeName = type.getArrayTypeName().c();
            if (arrayTypeName == null) {
                i_2.a(47);
                throw null;
            }

            f0_2 arrayClass = tr.k(arrayTypeName).n();
            if (arrayClass == null) {
                i_2.a(48);
                throw null;
            }

            primitiveToArray.put(type, arrayClass);
            nameToArray.put(typeClass, arrayClass);
            arrayToName.put(arrayClass, typeClass);
        }

        return new i_2.a_2(primitiveToArray, nameToArray, arrayToName);
    }
}
