/*
 * Declares no members of its own, so it behaves exactly as ScreenRecomposeHelper.
 */
package unnamed;

public final class PlaceholderHost extends ScreenRecomposeHelper {}
