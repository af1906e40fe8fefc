/*
 * Immutable value object that holds a clause object and three function values, and hands them out
 * through the single-letter accessors that lxs requires. a returns the cancellation-handler
 * factory, b returns the register function, c returns the clause object and d returns the
 * result-processing function. All four fields are final and set only in the constructor, so each
 * accessor returns exactly the matching constructor argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ActorStateSpec<Q> implements lxs<Q> {
    public final Object clauseObject;
    public final Function3<Object, qxs<?>, Object, Unit> registerFunction;
    public final Function3<Object, Object, Object, Object> processResultFunction;
    /**
     * Takes three arguments and returns a handler that accepts a Throwable, a value and a
     * CoroutineContext.
     */
    public final Function3<qxs<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> cancellationHandlerFactory;

    public ActorStateSpec(Object clauseObject, Function3 registerFunction, Function3 processResultFunction, rv3 cancellationHandlerFactory) {
        this.clauseObject = clauseObject;
        this.registerFunction = registerFunction;
        this.processResultFunction = processResultFunction;
        this.cancellationHandlerFactory = cancellationHandlerFactory;
    }

    @Override
    public final Function3<qxs<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> a() {
        return this.cancellationHandlerFactory;
    }

    @Override
    public final Function3<Object, qxs<?>, Object, Unit> b() {
        return this.registerFunction;
    }

    @Override
    public final Object c() {
        return this.clauseObject;
    }

    @Override
    public final Function3<Object, Object, Object, Object> d() {
        return this.processResultFunction;
    }
}
