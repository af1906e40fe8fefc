/*
 * Lets a Kotlin Function1 serve as a DoubleUnaryOperator by boxing the argument and unboxing the
 * Number it returns.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter2 implements DoubleUnaryOperator {
    public final Function1 delegate;

    public DoubleFunctionAdapter2(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final double applyAsDouble(double value) {
        Function1 delegate = this.delegate;
        // A result that is not a Number throws ClassCastException.
        Number d = (Number) delegate.invoke(value);
        return d.doubleValue();
    }
}
