/*
 * Single-method supplier that yields a ConfigSnapshot each time get is called.
 */
package unnamed;

public interface ConfigSource {
    ConfigSnapshot get();
}
