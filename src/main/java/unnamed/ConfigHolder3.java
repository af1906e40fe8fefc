/*
 * Holder that carries one SettingsConfig, set at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final SettingsConfig config;

    public ConfigHolder3(SettingsConfig config) {
        this.config = config;
    }
}
