/*
 * Final class with no fields or methods; it carries no state or behavior.
 */
package unnamed;

public final class EmptyMarker10 {
}
