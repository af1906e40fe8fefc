/*
 * An indexed setter over generated XML beans with three cases picked by kind. Kind 0 sets a
 * permission-end entry of a bdo content run, kind 1 sets a custom-XML move-to range-start entry of
 * a math argument, and any other kind sets a deletion entry of a table.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlTrackChangeSetter implements BiConsumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlTrackChangeSetter(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The arguments are an Integer index and the element to store at it. Kind 1 takes a
    // CTTrackChange while the default case takes a CTRunTrackChange, and a value or target of
    // another type fails with ClassCastException.
    int kind = this.kind;
    XmlComplexContentImpl xmlObject = this.target;
    switch (kind) {
      case 0:
        ((CTBdoContentRunImpl) xmlObject)
            .setPermEndArray(((Integer) obj).intValue(), (CTPerm) obj2);
        return;
      case 1:
        ((CTOMathArgImpl) xmlObject)
            .setCustomXmlMoveToRangeStartArray(
                ((Integer) obj).intValue(), (CTTrackChange) obj2);
        return;
      default:
        ((CTTblImpl) xmlObject)
            .setDelArray(((Integer) obj).intValue(), (CTRunTrackChange) obj2);
        return;
    }
  }
}
