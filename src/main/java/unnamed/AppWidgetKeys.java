/*
 * Builds a widget key from the given index and the "appWidget-" prefix through IndexedStrings.
 */
package unnamed;

public final class AppWidgetKeys {
	public static final String appWidgetKey(final int n) {
		return IndexedStrings.concatWithIndex(n, "appWidget-");
	}
}
