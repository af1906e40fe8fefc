package unnamed;

public final class SearchItemRegistrar
implements SingleParamCallback {
    public final SlotRegistry host;
    public final TwoParamCallback listener;

    public SearchItemRegistrar(SlotRegistry slotRegistry, TwoParamCallback callback) {
        this.host = slotRegistry;
        this.listener = callback;
    }

    @Override
    public final Object invoke(Object object) {
        SlotRegistry host = this.host;
        StateMap<String, TwoParamCallback<ComposeContext, Integer, UnitValue>> slots = host.slots;
        TwoParamCallback listener = this.listener;
        slots.put("search_item_list", listener);
        return new SearchItemListHandle(host, listener);
    }
}
