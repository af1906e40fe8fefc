/*
 * Supplies the current length of a repeated child array in a wrapped XMLBeans object, with the
 * kind code choosing which array is counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ColorSizeSupplier implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl source;


  public ColorSizeSupplier(XmlComplexContentImpl objectThree, int i) {
    this.kind = i;
    this.source = objectThree;
  }

  @Override
  public final Object get() {
    // Kind 0 counts reflection effects in an effect container, kind 1 counts u elements in run
    // properties, and any other kind counts a table's custom XML deletion range ends.
    switch (this.kind) {
      case 0:
        CTEffectContainerImpl cteff = (CTEffectContainerImpl)source;
        return cteff.sizeOfReflectionArray();
      case 1:
        CTRPrEltImpl ctrpr = (CTRPrEltImpl)source;
        return ctrpr.sizeOfUArray();
      default:
        CTTblImpl cttbl = (CTTblImpl)source;
        return cttbl.sizeOfCustomXmlDelRangeEndArray();
    }
  }
}
