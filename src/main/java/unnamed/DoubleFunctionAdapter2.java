package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter2 implements DoubleUnaryOperator {
    public final SingleParamCallback delegate;

    public DoubleFunctionAdapter2(SingleParamCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final double applyAsDouble(double value) {
        SingleParamCallback delegate = this.delegate;
        // The double is boxed for the delegate, whose result must be a Number or the cast throws.
        Number d = (Number) delegate.invoke(value);
        return d.doubleValue();
    }
}
