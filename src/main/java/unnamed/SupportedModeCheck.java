/*
 * Singleton check that accepts only modes 0 and 1 and rejects all others.
 */
package unnamed;

public final class SupportedModeCheck implements IntCheck {
    public static final SupportedModeCheck INSTANCE = new SupportedModeCheck();

    @Override
    public boolean isSupported(int mode) {
        return mode == 0 || mode == 1;
    }
}
