/*
 * Copies the registrar's descriptor list in the same order and size, and replaces each descriptor
 * that has a non-null name with a copy that keeps every other field but uses an a_2 factory built
 * from that name and the original descriptor. Unnamed descriptors pass through unchanged.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import registry.ComponentDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class ComponentCollector {
    public final List<ComponentDescriptor<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (ComponentDescriptor<?> componentDescriptor : componentRegistrar.getComponents()) {
            String className = componentDescriptor.name;
            if (className != null) {
                org.gallarel.android.sdk.internal.session.room.timeline.a_2 factory = new org.gallarel.android.sdk.internal.session.room.timeline.a_2(7, className, componentDescriptor);
                componentDescriptor = new ComponentDescriptor<>(className, componentDescriptor.providedInterfaces, componentDescriptor.dependencies, componentDescriptor.instantiation, componentDescriptor.type, factory, componentDescriptor.publishedEvents);
            }
            arrayList.add(componentDescriptor);
        }
        return arrayList;
    }
}
