package unnamed;

/**
 * A single callback that releases whatever the implementer holds.
 */
public interface Disposable {
    void dispose();
}
