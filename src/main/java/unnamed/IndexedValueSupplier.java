/*
 * Produces one of two unrelated values on request, chosen by kind: the resolved value for an
 * IndexedValue's key, or the solid fill count of a background fill style list.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class IndexedValueSupplier implements Supplier {
    public final int kind;
    public final Object source;


    public IndexedValueSupplier(Object indexedValue, int kind) {
        this.kind = kind;
        this.source = indexedValue;
    }

    @Override
    public final Object get() {
        int thisId = this.kind;
        Object thisCtx = this.source;
        // The untyped source is cast per kind, so the object passed in must match the kind; the
        // resolver is a static field on IndexedValue, used by every instance.
        switch (thisId) {
            case 0:
                IndexedValue indexedValue = (IndexedValue)thisCtx;
                return IndexedValue.RESOLVER.resolve(indexedValue.key);
            default:
                CTBackgroundFillStyleListImpl ctScenEditId = (CTBackgroundFillStyleListImpl)thisCtx;
                return ctScenEditId.sizeOfSolidFillArray();
        }
    }
}
