package unnamed;

public final class ActorStateSpec<Q> implements lxs<Q> {
    public final Object clauseObject;
    public final rbh<Object, qxs<?>, Object, jvx> registerFunction;
    public final rbh<Object, Object, Object, Object> processResultFunction;
    public final rbh<qxs<?>, Object, Object, rbh<Throwable, Object, cgd, jvx>> cancellationHandlerFactory;

    public ActorStateSpec(Object clauseObject, rbh registerFunction, rbh processResultFunction, rv3 cancellationHandlerFactory) {
        this.clauseObject = clauseObject;
        this.registerFunction = registerFunction;
        this.processResultFunction = processResultFunction;
        this.cancellationHandlerFactory = cancellationHandlerFactory;
    }

    @Override
    public final rbh<qxs<?>, Object, Object, rbh<Throwable, Object, cgd, jvx>> a() {
        return this.cancellationHandlerFactory;
    }

    @Override
    public final rbh<Object, qxs<?>, Object, jvx> b() {
        return this.registerFunction;
    }

    @Override
    public final Object c() {
        return this.clauseObject;
    }

    @Override
    public final rbh<Object, Object, Object, Object> d() {
        return this.processResultFunction;
    }
}
