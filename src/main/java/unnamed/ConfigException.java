/*
 * Checked exception whose only content is the message passed to its constructor.
 */
package unnamed;

public final class ConfigException extends Exception{
    public ConfigException(String message) {
        super(message);
    }
}
