/*
 * Final class with no members, so it carries no state or behavior.
 */
package unnamed;

public final class EmptyMarker18 {
}
