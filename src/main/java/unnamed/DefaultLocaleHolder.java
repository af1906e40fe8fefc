/*
 * Shared single instance of a LocaleHolder subclass that adds no members.
 */
package unnamed;

public final class DefaultLocaleHolder extends LocaleHolder {
    public static final DefaultLocaleHolder INSTANCE = new DefaultLocaleHolder();
}
