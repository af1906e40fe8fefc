/*
 * Immutable holder carrying a single config spec reference.
 */
package unnamed;

public final class ConfigHolder8 {
    public final ConfigSpec config;

    public ConfigHolder8(ConfigSpec config) {
        this.config = config;
    }
}
