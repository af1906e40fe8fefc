/*
 * Mutable set of optional settings; each field is a boxed type and stays null until assigned.
 */
package unnamed;

public final class SessionOptions {
    public Long startTime;
    public SessionKind kind;
    public Boolean enabled;
    public Boolean visible;
    public Boolean pinned;
}
