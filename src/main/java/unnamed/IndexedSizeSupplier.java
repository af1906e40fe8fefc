/*
 * Supplier that reports, as a boxed Integer, how many entries a wrapped XMLBeans object holds in
 * one repeated child list. Variant 0 counts the property elements of a custom-properties bean. Any
 * other variant counts the alphaMod elements of an sRGB color.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;

/** Supplies the size of an array in an XML bean, selected by {@code variant}. */
public final class IndexedSizeSupplier implements Supplier {

  public final int variant;
  public final XmlComplexContentImpl when;

  public IndexedSizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.variant = i;
    this.when = xmlComplexContentImpl;
  }

  @Override
  public final Object get() {
    int i = this.variant;
    XmlComplexContentImpl xmlComplexContentImpl = this.when;
    // A variant that does not match the bean's actual class makes the cast throw
    // ClassCastException.
    switch (i) {
      case 0:
        return Integer.valueOf(((CTPropertiesImpl) xmlComplexContentImpl)
            .sizeOfPropertyArray());
      default:
        return Integer.valueOf(((CTSRgbColorImpl) xmlComplexContentImpl)
            .sizeOfAlphaModArray());
    }
  }
}
