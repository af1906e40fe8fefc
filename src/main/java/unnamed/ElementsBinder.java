/*
 * Function that takes a database handle and inserts a fixed list of entities through the DAO's
 * insert adapter, returning what insertAll returns.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ElementsBinder implements Function1 {
    public final EntityDao dao;
    public final List items;

    public ElementsBinder(EntityDao entityDao, List list) {
        this.dao = entityDao;
        this.items = list;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object supportDatabase) {
        // getClass() serves as a null check, so a null database throws NullPointerException before
        // any insert.
        supportDatabase.getClass();
        return this.dao.insertAdapter.insertAll((SupportDatabase) supportDatabase, (Iterable) this.items);
    }
}
