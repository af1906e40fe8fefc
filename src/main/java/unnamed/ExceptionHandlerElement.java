package unnamed;

/**
 * Handler element registered under the given key; any throwable passed in is dropped.
 */
public final class ExceptionHandlerElement extends p6 implements jgd {
    // Exceptions are ignored.
    @Override
    public final void A(cgd context, Throwable throwable) {
    }

    public ExceptionHandlerElement(cgd.b key) {
        super(key);
    }
}
