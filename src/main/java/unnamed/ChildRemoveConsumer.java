/*
 * Index-based remover for XMLBeans elements. One consumer class serves three element types, and
 * the int given at construction picks which child list an index removes from.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;

public final class ChildRemoveConsumer implements Consumer {
  public final int switching_field;
  public final XmlComplexContentImpl impl;

  public ChildRemoveConsumer(XmlComplexContentImpl impl, int i) {
    this.switching_field = i;
    this.impl = impl;
  }

  @Override
  public final void accept(Object obj) {
    // Mode 0 removes the F child of a CTOMathArgImpl and mode 1 removes an instrText of a CTRImpl;
    // the argument must be an Integer index.
    switch (this.switching_field) {
      case 0:
        CTOMathArgImpl ctOMathArgImpl = (CTOMathArgImpl) impl;
        ctOMathArgImpl.removeF(((Integer) obj).intValue());
        return;
      case 1:
        CTRImpl ctRImpl = (CTRImpl)  impl;
        ctRImpl.removeInstrText(((Integer) obj).intValue());
        return;
      // Any other mode treats impl as CTTableColumnsImpl. A mismatched impl type throws
      // ClassCastException at the cast.
      default:
        CTTableColumnsImpl ctTableColumnsImpl = (CTTableColumnsImpl) impl;
        ctTableColumnsImpl.removeTableColumn(((Integer) obj).intValue());
        return;
    }
  }
}
