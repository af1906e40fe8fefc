package unnamed;

import kotlin.Unit;

public interface CombinatorTable {
    TriFunction<SelectTarget<?>, Object, Object, TriFunction<Throwable, Object, ExecutionContext, Unit>> getFirstFunction();

    TriFunction<Object, SelectTarget<?>, Object, Unit> getSecondFunction();

    Object getInitial();

    TriFunction<Object, Object, Object, Object> getFinal();
}
