/*
 * Supplier that reads the current PackedOffset from the held state and returns a new PackedOffset
 * carrying the same packed value.
 */
package unnamed;

public final class LazyValueCopier implements NoArgFunction {

    public final ValueHolder7 state;

    public LazyValueCopier(ValueHolder7 valueHolder7) {
        this.state = valueHolder7;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        ValueConverter converter = Keys.converter;
        PackedOffset offset = new PackedOffset(((PackedOffset) this.state.getValue()).packedValue);
        return offset;
    }
}
