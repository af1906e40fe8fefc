/*
 * Abstract base that adds nothing to KeySpec2, so subclasses inherit it unchanged.
 */
package unnamed;

public abstract class BaseTypeRecord extends KeySpec2 {
}
