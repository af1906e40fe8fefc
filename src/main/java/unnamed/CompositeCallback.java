/*
 * Single interface that combines BaseCallback and ExtendedCallback and adds no members of its own.
 */
package unnamed;

public interface CompositeCallback extends BaseCallback, ExtendedCallback
{
}
