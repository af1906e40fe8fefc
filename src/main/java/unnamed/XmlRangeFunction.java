/*
 * Function whose kind selects both the target's type and how the argument is read: as an Integer
 * index or as a DomImpl.Dom.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPFault;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlRangeFunction implements Function {
  public final int kind;
  public final Object target;

  public XmlRangeFunction(Object object, int a) {
    kind = a;
    target = object;
  }

  @Override
  public final Object apply(Object object) {
    // Kind 0 changes a CTTblImpl by inserting a move-to-range-start at the index. Kind 1 passes
    // the SOAPFault target and the Dom argument to DomImpl.J. Any other kind reads SchemaImpl's
    // element at the index.
    return switch (kind) {
      default -> ((SchemaDocumentImpl.SchemaImpl)target).getElementArray(
        ((Integer) object).intValue()
      );
      case 1 -> DomImpl.J(
        (SOAPFault) target,
        (DomImpl.Dom) object
      );
      case 0 -> ((CTTblImpl)target).insertNewMoveToRangeStart(
        (Integer) object
      );
    };
  }
}
