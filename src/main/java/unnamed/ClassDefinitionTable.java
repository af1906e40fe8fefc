/*
 * Orders class definitions so that each one comes after any superclass and interfaces also defined
 * here, and gives each its final index. Definitions collect in a map keyed by type. prepare walks
 * that map and fills a sorted list through appendDependencies. items returns that list once it
 * exists, and the map's values in key order before that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

public final class ClassDefinitionTable extends DexSection {
    public final TreeMap<TypeRef, ClassDefEntry> definitionsByName;
    public ArrayList<ClassDefEntry> sortedDefinitions;

    public ClassDefinitionTable(DexFile dexFile) {
        super("class_defs", dexFile, 4);
        this.definitionsByName = new TreeMap<>();
        this.sortedDefinitions = null;
    }

    @Override
    public final Collection<? extends SectionEntry> items() {
        ArrayList<ClassDefEntry> arrayList = this.sortedDefinitions;
        if (arrayList != null) {
            return arrayList;
        }
        return this.definitionsByName.values();
    }

    @Override
    public final void prepare() {
        TreeMap<TypeRef, ClassDefEntry> treeMap = this.definitionsByName;
        int size = treeMap.size();
        this.sortedDefinitions = new ArrayList<>(size);
        int i = 0;
        for (TypeRef type : treeMap.keySet()) {
            // The remaining count (size - i) is the recursion budget: a chain longer than the
            // number of unplaced classes can only come from a cycle.
            i = appendDependencies(type, i, size - i);
        }
    }

    // Places the superclass and interfaces before the class itself; the depth budget detects cycles.
    public final int appendDependencies(TypeRef type, int i, int i2) {
        ClassDefEntry entry = this.definitionsByName.get(type);
        // Types with no definition in the map, and entries whose index is already non-negative,
        // return i unchanged.
        if (entry == null || entry.index >= 0) {
            return i;
        }
        if (i2 >= 0) {
            int i3 = i2 - 1;
            TypeConstant superclass = entry.superclass;
            if (superclass != null) {
                i = appendDependencies(superclass.classType, i, i3);
            }
            TypeListConstant interfaces = entry.interfaces;
            TypeSequence none = interfaces == null ? EmptyTypes.LIST : interfaces.types;
            int length = ((ObjectArray) none).elements.length;
            for (int i4 = 0; i4 < length; i4++) {
                i = appendDependencies(none.getType(i4), i, i3);
            }
            // Example: A extends B, both are defined, and A is visited first. B gets index 0 and 1
            // is returned; then A gets index 1 and 2 is returned.
            entry.setIndex(i);
            this.sortedDefinitions.add(entry);
            return i + 1;
        }
        Failures.raise(type, "class circularity with ");
        return 0;
    }
}
