/*
 * Abstract subclass of MessageBase that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractBaseMessage extends MessageBase {
}
