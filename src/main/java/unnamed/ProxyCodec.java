/*
 * ByteSink2 wrapper around a delegate, whose size it reports doubled: a delegate size of 5 gives
 * 10.
 */
package unnamed;

public final class ProxyCodec implements ByteSink2 {
    public final ByteSink2 delegate;
    
    public ProxyCodec(final ByteSink2 delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final int size() {
        // Int multiplication wraps, so a delegate size above Integer.MAX_VALUE / 2 yields a
        // negative result.
        return this.delegate.size() * 2;
    }
    
    @Override
    public final void write(final FlagOption flagOption, final byte[] array, final int n) {
        final ByteWriteRequest byteWriteRequest = (ByteWriteRequest) (Object) flagOption;
        throw null;
    }
    
    @Override
    public final void flush(final FlagOption flagOption) {
        final EmptyCallback emptyCallback = (EmptyCallback) (Object) flagOption;
    }
}
