/*
 * Takes a list and passes the importer's items, together with an ItemRemover built from that list
 * and the value 1, to removeAllMatchingList, then returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListStoreUpdater implements Function1 {
    public final UriImporter store;

    public ListStoreUpdater(UriImporter importer) {
        this.store = importer;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        List it = (List) obj;
        CollectionHelpersKt.removeAllMatchingList(this.store.items, new ItemRemover(it, 1));
        return Unit.INSTANCE;
    }
}
