/*
 * Abstract Block subtype adding a mutable cancelled flag, which starts false, for its subclasses
 * to share.
 */
package unnamed;

public abstract class ProgressStateBase extends Block {
    public boolean cancelled;
}
