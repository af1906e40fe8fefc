/*
 * Wraps an XmlBeans element as a BiConsumer that replaces the list entry at an Integer index with
 * a given value. The kind fixed at construction picks the element type and which list is written.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlSetterConsumer8 implements BiConsumer {
  public final XmlComplexContentImpl target;
  public final int kind;

  public XmlSetterConsumer8(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object index, Object value) {
    XmlComplexContentImpl target = this.target;
    int kind = this.kind;
    // Kind 0 sets a justLastX entry on a CTClientDataImpl to an STTrueFalseBlank enum. Any other
    // kind sets a caps entry on a CTParaRPrImpl to a CTOnOff. Both the target and the value are
    // cast, so mismatched types throw ClassCastException.
    switch (kind) {
      case 0: {
        int i = ((Integer) index).intValue();
        STTrueFalseBlank.Enum v = (STTrueFalseBlank.Enum) value;
        ((CTClientDataImpl) target).setJustLastXArray(i, v);
        // Without this return, control would fall into the default block and cast the target to
        // CTParaRPrImpl.
        return;
      }
      default: {
        int i = ((Integer) index).intValue();
        CTOnOff v = (CTOnOff) value;
        ((CTParaRPrImpl) target).setCapsArray(i, v);
      }
    }
  }
}
