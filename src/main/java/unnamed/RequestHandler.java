package unnamed;

public interface RequestHandler {
    /**
     * Implementations receive both the repository and a SuspendLambda2 and return one result
     * object.
     */
    Object handle(ItemRepository repository, SuspendLambda2 suspendLambda2);
}
