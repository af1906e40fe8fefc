/*
 * Holds one Settings reference in a final field set at construction.
 */
package unnamed;

public final class SettingsHolder {
    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
