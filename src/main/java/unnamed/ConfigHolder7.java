/*
 * Mutable holder for a single ConfigEntry, null until a caller assigns config.
 */
package unnamed;

public final class ConfigHolder7 {
	public ConfigEntry config;
}
