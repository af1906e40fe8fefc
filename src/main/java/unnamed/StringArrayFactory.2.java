package unnamed;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new String[i];
    }
}
