package unnamed;

public interface CombinatorTable {
    TriFunction<SelectTarget<?>, Object, Object, TriFunction<Throwable, Object, ExecutionContext, UnitValue>> getFirstFunction();

    TriFunction<Object, SelectTarget<?>, Object, UnitValue> getSecondFunction();

    Object getInitial();

    TriFunction<Object, Object, Object, Object> getFinal();
}
