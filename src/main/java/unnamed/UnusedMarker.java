package unnamed;

/**
 * Declares no members, so it carries neither state nor behavior.
 */
public final class UnusedMarker {
}
