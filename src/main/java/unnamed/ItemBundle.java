/*
 * Holds a primary point and two point arrays; all start as null.
 */
package unnamed;

public final class ItemBundle implements ItemHolder {
   public PointBase[] entries = null;
   public PointBase[] extras = null;
   public PointBase primary = null;
}
