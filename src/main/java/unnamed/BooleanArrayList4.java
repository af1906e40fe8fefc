/*
 * Boolean-valued random-access list on MutableListBase whose constructor passes false up to the
 * base class.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * Boolean list stub whose mutators always throw.
 */
public final class BooleanArrayList4 extends MutableListBase<Boolean> implements RandomAccess, PrimitiveList {

  protected BooleanArrayList4() {
    super(false);
  }

  public final void addBoolean(boolean element) {
      throw null;
  }

  public final void removeAt(int index) {
      throw null;
  }

}
