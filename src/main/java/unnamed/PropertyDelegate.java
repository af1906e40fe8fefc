package unnamed;

/**
 * A delegate that can also be called with no arguments. getGetter exposes the read side.
 */
public interface PropertyDelegate<V> extends DelegateBase<V>, ThunkCallback<V> {
    interface Getter<V> extends DelegateBase.Getter<V>, ThunkCallback<V> {
    }

    Object getDelegate();
    Getter<V> getGetter();
}
