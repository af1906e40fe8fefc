package unnamed;

/**
 * Only passes message to BaseContinuation; it holds no state of its own.
 */
public final class LinkedFieldAdapter extends BaseContinuation implements Stateful {
    public LinkedFieldAdapter(hs00 message) {
        super(message);
    }
}
