package unnamed;

public final class ParcelableDataMessage extends BaseContinuation implements Stateful {

    public ParcelableDataMessage(hs00 message) {
        super(message);
    }
}
