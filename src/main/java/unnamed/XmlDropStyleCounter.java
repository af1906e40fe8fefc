/*
 * A Supplier returning an element count from a generated XML bean, chosen by kind. Kind 0 gives
 * the drop-style array size of a client-data object, and any other kind gives the length array
 * size of a restriction.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class XmlDropStyleCounter implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlDropStyleCounter(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    // target must be of the type that the kind expects, or the cast throws ClassCastException; the
    // count is returned boxed.
    int kind = this.kind;
    XmlComplexContentImpl xmlObject = this.target;
    switch (kind) {
      case 0:
        return ((CTClientDataImpl) xmlObject).sizeOfDropStyleArray();
      default:
        return ((RestrictionDocumentImpl.RestrictionImpl) xmlObject)
            .sizeOfLengthArray();
    }
  }
}
