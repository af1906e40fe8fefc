package unnamed;

public final class ItemActionHandler implements pbh {
    public final zxl view;
    public final thw scope;
    public final ComposableFunction events;

    public ItemActionHandler(zxl base, thw scope, ComposableFunction events, int i) {
        this.view = base;
        this.scope = scope;
        this.events = events;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        ItemActionContent.ItemAction(this.view, this.scope, this.events, composer, pmq.b(385));
        return jvx.a;
    }
}
