/*
 * Abstract node exposing an enabled flag, a priority and a duration.
 */
package unnamed;

public abstract class StatusSnapshot extends TypedNode {
    public abstract boolean isEnabled();

    public abstract int getPriority();

    public abstract long getDuration();
}
