/*
 * Marker type with no members; it only implements SettingsMarker.
 */
package unnamed;

public final class EmptyPlaceholder6 implements SettingsMarker {
}
