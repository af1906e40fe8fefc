package unnamed;

public final class OrderedPrefixDecoder implements t6v {
    public final rxn config;
    public final t6v delegate;

    public OrderedPrefixDecoder(rxn config, t6v delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public final Object a(ndl entity, u03 dataContext) {
        entity.getClass();
        dataContext.getClass();
        // The enum constant is read through its nested type, whose name clashes with a field
        if (fed.a.a(dataContext) == ((fed.a) null).ORDERED) {
            String str = String.valueOf(fed.c.a(dataContext)) + ".";
            rxn theme = this.config;
            return new jso(theme.e, theme.f, theme.g, theme.b, str);
        }
        return this.delegate.a(entity, dataContext);
    }
}
