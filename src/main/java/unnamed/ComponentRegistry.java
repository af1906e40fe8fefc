/*
 * Copies the builder's FlowResolver components and appends a DefaultFactory at the end. Each
 * ComponentScope then resolves every component into a NodeTextWriter and indexes that writer under
 * each type it reports. A scope reads the registry's list, so it can only be created after the
 * registry is constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ComponentRegistry {

    public final class ComponentScope {
        public final ScopeOwner owner;
        public final TypeIndex registry;

        public ComponentScope(ScopeOwner scopeOwner) {
            this.owner = scopeOwner;
            this.registry = new TypeIndex();
            ArrayList arrayList = ComponentRegistry.this.components;
            // The loop walks backwards, so an earlier component overwrites a later one for the
            // same type. Builder order therefore sets priority, and the DefaultFactory, added
            // last, keeps only the types no other component claims.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                NodeTextWriter nodeTextWriter = ((FlowResolver) arrayList.get(size)).resolve(this);
                TypeIndex typeIndex = this.registry;
                typeIndex.getClass();
                HashSet types = (HashSet) nodeTextWriter.handledTypes();
                Iterator it = types.iterator();
                while (it.hasNext()) {
                    typeIndex.entries.put((Class) it.next(), nodeTextWriter);
                }
            }
        }
    }

    public static final class Builder {
        public ArrayList components;
    }

    public final ArrayList components;

    public ComponentRegistry(Builder builder) {
        ArrayList arrayList = builder.components;
        // The capacity leaves room for the DefaultFactory that is appended after the copied
        // components.
        ArrayList arrayList2 = new ArrayList(arrayList.size() + 1);
        this.components = arrayList2;
        arrayList2.addAll(arrayList);
        arrayList2.add(new DefaultFactory());
    }
}
