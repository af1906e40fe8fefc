/*
 * Maps its argument one of two ways, fixed by kind at construction: kind 0 builds a
 * BillingItemLoader from a list, and any other kind converts a request's value through
 * Codec.instance.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object receiver) {
        return switch (this.kind) {
            case 0 -> {
                // The first two elements must be Numbers. For example, [3, 7] yields
                // BillingItemLoader(3, 7), while a shorter list throws IndexOutOfBoundsException.
                final List list = (List) receiver;
                yield new BillingItemLoader(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            default -> {
                final Request2 request = (Request2) receiver;
                request.getClass();
                final CodecSpec codecSpec = Codec.spec;
                yield Codec.instance.convert(request.value);
            }
        };
    }
}
