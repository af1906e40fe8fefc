/*
 * Function that, given a database, runs the DAO's delete adapter over every stored item and
 * returns that call's result.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class BatchQueryFunction implements Function1 {
    public final /* synthetic */ TodoDao dao;
    public final /* synthetic */ List items;

    public BatchQueryFunction(TodoDao todoDao, List list) {
        this.dao = todoDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase db = (SupportDatabase) obj;
        // getClass() acts as a null check here, so a null database throws before any delete runs.
        db.getClass();
        return this.dao.deleteAdapter.applyAll(db, (Iterable) this.items);
    }
}
