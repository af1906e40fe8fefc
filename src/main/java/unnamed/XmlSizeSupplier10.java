/*
 * Reports an array size from an XML bean, with kind choosing the call: 0 counts a CTOMathImpl's
 * PermStart elements, any other kind a CTRPrImpl's EastAsianLayout elements.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlSizeSupplier10 implements Supplier {
  public final XmlComplexContentImpl target;

  public final int kind;

  public XmlSizeSupplier10(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object get() {
    int val = switch(kind) {
      case 0 -> ((CTOMathImpl) target).sizeOfPermStartArray();
      default -> ((CTRPrImpl) target).sizeOfEastAsianLayoutArray();
    };
    // The int is boxed to an Integer to serve as the Supplier result.
    return val;
  }
}
