/*
 * Function that inserts a new XML child at the given index and returns it. Kind 0 inserts a
 * move-from range start into a CTOMathArgImpl; any other kind inserts an outline element into a
 * CTRPrEltImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class XmlInsertFunction28 implements Function {

  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlInsertFunction28(
      XmlComplexContentImpl xmlComplexContentImpl,
      int n) {
    this.kind = n;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public final Object apply(Object index) {
    // The kind must agree with the target's runtime class, or the cast throws ClassCastException.
    switch (this.kind) {
      default: {
        return ((CTRPrEltImpl)this.target).insertNewOutline((Integer)index);
      }
      case 0: 
    }
    return ((CTOMathArgImpl)this.target).insertNewCustomXmlMoveFromRangeStart((Integer)index);
  }
}
