/*
 * Copies a registrar's components into a new list. Each named component is rebuilt with the same
 * fields, except that one slot is replaced by a ComponentWrapper holding the name and the
 * original. Unnamed components are added unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListProcessor implements ComponentProcessor {
    @Override
    public final List<Component<?>> processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.name;
            // Components with a null name skip wrapping, so their original instance goes into the
            // list.
            if (str != null) {
                ComponentWrapper wrapper = new ComponentWrapper(str, component);
                component = new Component<>(str, component.interfaces, component.dependencies, component.type, component.flags, wrapper, component.publishedEvents);
            }
            arrayList.add(component);
        }

        return arrayList;
    }
}
