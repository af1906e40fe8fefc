/*
 * A FontLocator built with 0 that lists a single fixed font directory.
 */
package unnamed;

public final class SystemFontPaths extends FontLocator {
    @Override
    public final String[] getFontDirs() {
        return new String[]{"/system/fonts"};
    }

    public SystemFontPaths() {
        super(0);
    }
}
