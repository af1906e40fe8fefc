package unnamed;

public final class UnitFunction implements NullaryFunction {

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
