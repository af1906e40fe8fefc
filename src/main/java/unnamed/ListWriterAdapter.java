/*
 * Writes each element of an Iterable value through the element adapter in iteration order, so a
 * list parameter becomes repeated single-value writes into the same RequestParts.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class ListWriterAdapter extends ParamHandler {
    public final ParamHandler elementAdapter;

    public ListWriterAdapter(ParamHandler elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override // unnamed.ParamHandler
    public final void apply(RequestParts writer, Object value) throws IOException {
        Iterable iterable = (Iterable) value;
        // A null value writes nothing and does not throw. An empty iterable also writes nothing.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.elementAdapter.apply(writer, it.next());
            }
        }
    }
}
