/*
 * Single-argument function that ignores its argument. It stores the captured composable listener
 * under the "search_item_list" key in the registry's slot map, then returns a SearchItemListHandle
 * built from that registry and listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchItemRegistrar
implements Function1 {
    public final SlotRegistry host;
    public final Function2 listener;

    public SearchItemRegistrar(SlotRegistry slotRegistry, Function2 callback) {
        this.host = slotRegistry;
        this.listener = callback;
    }

    @Override
    public final Object invoke(Object object) {
        SlotRegistry host = this.host;
        StateMap<String, Function2<ComposeContext, Integer, Unit>> slots = host.slots;
        Function2 listener = this.listener;
        slots.put("search_item_list", listener);
        return new SearchItemListHandle(host, listener);
    }
}
