/*
 * An indexed getter over a generated XML bean, chosen by kind. Kind 0 reads the simple-field array
 * entry of a math object, and any other kind reads the custom-XML move-to range-end entry of a
 * content block.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlFieldArrayGetter implements Function {
  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlFieldArrayGetter(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    int kind = this.kind;
    XmlComplexContentImpl xmlObject = this.target;
    switch (kind) {
      case 0:
        // The argument is an Integer index unboxed here. A null argument throws
        // NullPointerException, and a target of the wrong type throws ClassCastException.
        return ((CTOMathImpl) xmlObject).getFldSimpleArray(((Integer) obj).intValue());
      default:
        return ((CTSdtContentBlockImpl) xmlObject)
            .getCustomXmlMoveToRangeEndArray(((Integer) obj).intValue());
    }
  }
}
