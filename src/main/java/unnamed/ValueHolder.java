/*
 * Abstract type whose subclasses report a count and a HolderInfo.
 */
package unnamed;

public abstract class ValueHolder {

    public abstract int getCount();

    public abstract HolderInfo getInfo();
}
