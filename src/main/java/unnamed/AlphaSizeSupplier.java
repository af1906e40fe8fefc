/*
 * Supplies the length of one repeated child array of a wrapped XMLBeans object, with the kind code
 * fixed at construction choosing which array. Each get reads the count again, so it follows later
 * edits to the element.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

public final class AlphaSizeSupplier implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl source;


  public AlphaSizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.kind = i;
    this.source = xmlComplexContentImpl;
  }

  @Override
  public final Object get() {
    // Kind 0 expects a preset-color element, kind 1 an sRGB color element, and any other value a
    // schema group; a source of the wrong type fails the cast with ClassCastException.
    switch (this.kind) {
      case 0:
        CTPresetColorImpl presctcol = (CTPresetColorImpl)source;
        return presctcol.sizeOfAlphaModArray();
      case 1:
        CTSRgbColorImpl ctsrgb = (CTSRgbColorImpl)source;
        return ctsrgb.sizeOfRedArray();
      default:
        GroupImpl grou = (GroupImpl)source;
        return grou.sizeOfGroupArray();
    }
  }
}
