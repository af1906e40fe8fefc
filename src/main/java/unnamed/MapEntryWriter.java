/*
 * Stateless writer, shared through INSTANCE, that passes a Map.Entry's key and then its value to
 * context.f, paired with lg10.g and lg10.h respectively.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryWriter implements clo {
    public static final MapEntryWriter INSTANCE = new MapEntryWriter();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        dlo context = (dlo) obj2;
        context.f(lg10.g, entry.getKey());
        context.f(lg10.h, entry.getValue());
    }
}
