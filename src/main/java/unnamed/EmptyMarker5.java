/*
 * Implements ExtensionMarker with no members of its own, so an instance carries only its type.
 */
package unnamed;

public final class EmptyMarker5 implements ExtensionMarker {
}
