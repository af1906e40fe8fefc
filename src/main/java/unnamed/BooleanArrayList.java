/*
 * Declares a RandomAccess Boolean list over z8; its protected constructor passes false to the
 * superclass.
 */
package unnamed;

import java.util.RandomAccess;

public final class BooleanArrayList
  extends z8<Boolean>
  implements RandomAccess, jup
{
  public final void addBoolean(boolean paramBoolean)
  {
    throw null;
  }
  
  public final void removeAt(int paramInt)
  {
    throw null;
  }
  
  protected BooleanArrayList()
  {
    super(false);
  }
}
