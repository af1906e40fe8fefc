/*
 * ValueHolder5 subclass built with argument 3 whose measure method null-checks the parameter list
 * and always returns null.
 */
package unnamed;

import java.util.List;

public final class NullResultFunction extends ValueHolder5 {
    public final EmptyParams placeholder = EmptyParams.INSTANCE;

    public NullResultFunction() {
        super(3);
    }

    @Override
    public final <T> TypeAdapter<T> measure(TypeKey<T> context, List<? extends TypeAdapter<?>> params) {
        params.getClass();
        placeholder.getClass();
        return null;
    }
}
