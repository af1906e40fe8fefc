package unnamed;

/**
 * Both helpers append a wrapper after the given modifier and share ItemCallbacks.INSTANCE.
 */
public final class ModifierExtensions {

    public static final Modifier4 applyCallback(Modifier4 modifier, ContentCallback callback) {
        return modifier.then(new CallbackWrapper(callback, ItemCallbacks.INSTANCE));
    }

    public static final Modifier4 applyDefault(Modifier4 modifier) {
        return modifier.then(new DefaultWrapper(ItemCallbacks.INSTANCE));
    }
}
