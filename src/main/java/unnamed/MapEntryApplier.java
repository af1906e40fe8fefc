/*
 * Consumer where kind picks the action: kind 0 removes the indexed delete element from a
 * content-control run held in value, and any other kind copies a Map.Entry's key, as a String,
 * onto the KeyedRecord it receives.
 */
package unnamed;

import java.util.Map;
import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class MapEntryApplier implements Consumer {
    public final int kind;
    public final Object value;

    public MapEntryApplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                ((CTSdtContentRunImpl) obj2).removeDel((Integer) obj);
                return;
            default: {
                Map.Entry entry = (Map.Entry) obj2;
                ((KeyedRecord) obj).key = (String) entry.getKey();
                return;
            }
        }
    }
}
