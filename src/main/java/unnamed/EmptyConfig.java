/*
 * Implements ConfigSource and adds nothing beyond what the interface provides.
 */
package unnamed;

public final class EmptyConfig implements ConfigSource {}
