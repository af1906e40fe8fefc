/*
 * Supplier that reads one value from an XMLBeans object, chosen by kind. Kind 0 returns the size
 * of a math object's custom XML delete range end array, and kind 1 the count of animations in a
 * time node list. Any other kind returns a complex type's sequence.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class SizeSupplier5 implements Supplier {
  public final int kind;
  public final XmlObject target;

  public SizeSupplier5(final XmlObject target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    // The target must be of the class cast for its kind, or a ClassCastException is thrown.
    switch (kind) {
      case 0:
        return ((CTOMathImpl) target).sizeOfCustomXmlDelRangeEndArray();
      case 1:
        return ((CTTimeNodeListImpl) target).sizeOfAnimArray();
      default:
        return ((ComplexType) target).getSequence();
    }
  }
}
