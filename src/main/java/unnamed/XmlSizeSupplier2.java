/*
 * Supplier that returns an element count from a stored XML bean, chosen by selector: 0 counts the
 * oMath entries of a CTOMathParaImpl, and any other value counts the fitText entries of a
 * CTRPrOriginalImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class XmlSizeSupplier2 implements Supplier {
  public final int selector;
  public final XmlComplexContentImpl target;

  public XmlSizeSupplier2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.selector = i;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public Object get() {
    int i = this.selector;
    XmlComplexContentImpl xmlComplexContentImpl = this.target;
    // The int count is boxed to an Integer; a target of the wrong class makes the cast throw
    // ClassCastException.
    switch (i) {
      case 0:
        return ((CTOMathParaImpl) xmlComplexContentImpl).sizeOfOMathArray();
      default:
        return ((CTRPrOriginalImpl) xmlComplexContentImpl).sizeOfFitTextArray();
    }
  }
}
