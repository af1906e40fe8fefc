/*
 * Supplier that runs one XMLBeans query on the held object, picked by kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlCountSupplier2 implements Supplier {
  public final int kind;
  public final XmlObject target;

  public XmlCountSupplier2(XmlObject xmlObject, int a) {
    kind = a;
    target = xmlObject;
  }

  @Override
  public final Object get() {
    // Kind 0 returns a CTCalcChainImpl's c-array size, and kind 1 a CTSdtContentCellImpl's
    // comment-range-end count. Any other kind returns ComplexType.getAll(), which is not a size. A
    // target of the wrong class for its kind throws ClassCastException.
    return switch (kind) {
      default -> ((ComplexType) target).getAll();
      case 1 -> ((CTSdtContentCellImpl) target).sizeOfCommentRangeEndArray();
      case 0 -> ((CTCalcChainImpl) target).sizeOfCArray();
    };
  }
}
