/*
 * BaseContinuation that also implements Stateful, passing its DefaultMessage to the parent
 * constructor.
 */
package unnamed;

public final class ExtendedBinder extends BaseContinuation implements Stateful {
    public ExtendedBinder(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}
