/*
 * BiConsumer that writes an indexed value into one of two XMLBeans element types. The int given at
 * construction picks the type, and the first argument is an Integer index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class ElementInserterConsumer implements BiConsumer {
  public final int switching_field;
  public final XmlComplexContentImpl impl;

  public ElementInserterConsumer(XmlComplexContentImpl impl, int i) {
      this.switching_field = i;
      this.impl = impl;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // Mode 0 inserts a Help value at the index in a CTClientDataImpl.
    switch (this.switching_field) {
      case 0:
        CTClientDataImpl ctClientDataImpl = (CTClientDataImpl) impl;
        ctClientDataImpl.insertHelp(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
        return;
      // Other modes replace the tc cell at the index in a CTRowImpl, using the second argument as
      // a CTTc.
      default:
        CTRowImpl ctRowImpl = (CTRowImpl) impl;
        ctRowImpl.setTcArray(((Integer) obj).intValue(), (CTTc) obj2);
        return;
    }
  }
}
