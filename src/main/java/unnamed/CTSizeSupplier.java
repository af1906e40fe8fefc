/*
 * Gives a count from an XMLBeans content object on each get, with the kind choosing the class and
 * element.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class CTSizeSupplier implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  public CTSizeSupplier(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    // Kind 0 counts moveFrom elements of a CTBdoContentRunImpl and kind 1 counts blueMod elements
    // of a CTScRgbColorImpl. Any other kind, for example 2, counts inv elements of a
    // CTSystemColorImpl.
    return (kind == 0) ? ((CTBdoContentRunImpl) target).sizeOfMoveFromArray() : ((kind != 1) ? ((CTSystemColorImpl) target).sizeOfInvArray() : ((CTScRgbColorImpl) target).sizeOfBlueModArray());
  }
}
