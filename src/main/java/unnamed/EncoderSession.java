/*
 * Declares an encoder session's activity check, state, listener setter and id.
 */
package unnamed;

public interface EncoderSession {
    boolean isActive();

    SessionState getState();

    void setListener(SessionListener listener);

    long getSessionId();
}
