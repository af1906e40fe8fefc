package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnsignedIntConverter implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        // Keeps only the low 32 bits as an unsigned value.
        return new LongValue2(((DragEvent2) p0).value & 4294967295L);
    }
}
