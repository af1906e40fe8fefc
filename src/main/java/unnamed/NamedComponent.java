package unnamed;

/**
 * Adds no members beyond those of NodeLifecycle.
 */
public interface NamedComponent extends NodeLifecycle {
}
