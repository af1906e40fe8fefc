/*
 * Gives a count from an XMLBeans content object each time get is called. Kind 0 counts oMathPara
 * elements as a CTSdtContentRowImpl, and any other kind counts del elements as a
 * CTTxbxContentImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class CTCountSupplier implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  public CTCountSupplier(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    // The target must be the class that matches kind, or the cast throws; the int count is boxed
    // to Integer.
    return (kind == 0) ? ((CTSdtContentRowImpl) target).sizeOfOMathParaArray() : ((CTTxbxContentImpl) target).sizeOfDelArray();
  }
}
