/*
 * Single-method predicate that tests whether an item matches; FilteredListMapper passes one to
 * RequestFactories.create.
 */
package unnamed;

public interface ItemMatcher
{
    boolean matches(Object item);
}
