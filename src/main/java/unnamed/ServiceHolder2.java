/*
 * Creates the shared DefaultService first, then constructs a ServiceSetup during class
 * initialization.
 */
package unnamed;

public final class ServiceHolder2 {
    public static final DefaultService INSTANCE = new DefaultService();

    static {
        new ServiceSetup();
    }
}
