/*
 * Stateless Handler implementation, shared through the single instance field.
 */
package unnamed;

public final class EmptyHandler implements Handler {
    public static final EmptyHandler instance = new EmptyHandler();
}
