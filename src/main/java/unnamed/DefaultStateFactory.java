package unnamed;

/**
 * Returns a new CardShapes(0) on every call; no instance is shared.
 */
public final class DefaultStateFactory implements ThunkCallback {
    @Override
    public final Object invoke() {
        return new CardShapes(0);
    }
}
