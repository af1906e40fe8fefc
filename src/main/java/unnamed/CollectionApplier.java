package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionApplier implements Function1 {
    public final ChatDaoImpl owner;
    public final List items;

    public CollectionApplier(ChatDaoImpl chatDao, List list) {
        this.owner = chatDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase supportDatabase = (SupportDatabase) obj;
        return this.owner.insertAdapter.t(supportDatabase, this.items);
    }
}
