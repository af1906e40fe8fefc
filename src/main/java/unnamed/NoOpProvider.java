package unnamed;

/**
 * Declares nothing of its own, so it only has what Provider supplies.
 */
public final class NoOpProvider implements Provider {
}
