/*
 * Collects the distinct method prototypes of a dex output and numbers them. The code must be used
 * in a fixed order: addPrototype while the section is not yet prepared, then assignOrdinals, then
 * indexOf once it is prepared. The requireNotPrepared and requirePrepared checks enforce that
 * order.
 */
package unnamed;

import java.util.Collection;
import java.util.TreeMap;

public final class PrototypeIdsSection extends DexSection {
    /**
     * TreeMap keeps entries in the prototypes' sort order, and assignOrdinals numbers them in that
     * order.
     */
    public final TreeMap<MethodPrototype, ProtoIdEntry> prototypes = new TreeMap<>();

    public PrototypeIdsSection(DexOutput dexFile) {
        super("proto_ids", dexFile, 4);
    }

    @Override // unnamed.DexSection
    public final Collection<? extends SectionItem> getItems() {
        return this.prototypes.values();
    }

    @Override // unnamed.DexSection
    public final void assignOrdinals() {
        int i = 0;
        for (ProtoIdEntry entry : this.prototypes.values()) {
            // Indexes follow sorted key order; for example, prototypes sorting as A < B < C get 0,
            // 1 and 2.
            entry.setIndex(i);
            i++;
        }
    }

    public final int indexOf(MethodPrototype prototype) {
        if (prototype != null) {
            requirePrepared();
            IndexedEntry entry = (ProtoIdEntry) this.prototypes.get(prototype);
            if (entry != null) {
                return entry.getIndex();
            }
            // If fail returns, a missing prototype yields 0.
            Logger2.fail("not found");
            return 0;
        }
        // If failNull returns, a null prototype yields 0.
        ErrorReporter2.failNull("prototype == null");
        return 0;
    }

    public final synchronized void addPrototype(MethodPrototype prototype) {
        if (prototype != null) {
            requireNotPrepared();
            // Duplicate prototypes keep the first entry, so each prototype appears and is numbered
            // once.
            if (((ProtoIdEntry) this.prototypes.get(prototype)) == null) {
                this.prototypes.put(prototype, new ProtoIdEntry(prototype));
            }
        } else {
            throw new NullPointerException("prototype == null");
        }
    }
}
