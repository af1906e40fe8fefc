/*
 * An indexed setter over a generated XML bean, chosen by kind. Kind 0 replaces an ICs on/off entry
 * of run properties, and any other kind replaces a move-from range-start bookmark of a content
 * block.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlOnOffSetter implements BiConsumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlOnOffSetter(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The first argument is the Integer index and the second is the new element. Each kind expects
    // its own target and value types, and a mismatch throws ClassCastException.
    int kind = this.kind;
    XmlComplexContentImpl xmlObject = this.target;
    switch (kind) {
      case 0:
        ((CTRPrImpl) xmlObject)
            .setICsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
        return;
      default:
        ((CTSdtContentBlockImpl) xmlObject)
            .setMoveFromRangeStartArray(
                ((Integer) obj).intValue(), (CTMoveBookmark) obj2);
        return;
    }
  }
}
