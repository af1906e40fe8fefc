package unnamed;

public final class DataRowConstructor extends BaseContinuation implements Stateful {
    /**
     * All construction is delegated to the superclass with the given default instance.
     */
    public DataRowConstructor(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

}
