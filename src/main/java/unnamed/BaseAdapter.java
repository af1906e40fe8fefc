/*
 * Abstract subtype of KeySpec2 that adds no members of its own.
 */
package unnamed;

public abstract class BaseAdapter extends KeySpec2 {
}
