package unnamed;

/**
 * Builder over the given message. It adds nothing beyond MessageBuilder.
 */
public final class HsAdapter extends MessageBuilder implements Stateful {
    public HsAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
