package unnamed;

/** Single-method interface returning a {@link SessionStore.Session}. */
public interface SessionSource {
    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    SessionStore.Session getSession();
}
