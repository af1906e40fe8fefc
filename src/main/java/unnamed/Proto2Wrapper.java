package unnamed;

/**
 * Only passes hs on to BaseContinuation. It adds no behavior.
 */
public final class Proto2Wrapper extends BaseContinuation implements Stateful
{
    public Proto2Wrapper(final hs00 hs) {
        super(hs);
    }
}
