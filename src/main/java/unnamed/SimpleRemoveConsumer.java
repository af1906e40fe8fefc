/*
 * Index-based remover for three XMLBeans element types, picked by the int given at construction.
 * The argument is the Integer index of the child to remove.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class SimpleRemoveConsumer implements Consumer {
  public final int switching_field;
  public final XmlComplexContentImpl impl;

  public SimpleRemoveConsumer(XmlComplexContentImpl impl, int i) {
    this.switching_field = i;
    this.impl = impl;
  }

  @Override
  public final void accept(Object obj) {
    // Mode 0 removes fldSimple from CTBdoContentRunImpl. Mode 1 removes tint from
    // CTScRgbColorImpl. Any other value removes satOff from CTSystemColorImpl.
    switch (this.switching_field) {
      case 0:
        CTBdoContentRunImpl ctBdoContentRunImpl = (CTBdoContentRunImpl) impl;
        ctBdoContentRunImpl.removeFldSimple(((Integer) obj).intValue());
        return;
      case 1:
        CTScRgbColorImpl ctScRgbColorImpl = (CTScRgbColorImpl) impl;
        ctScRgbColorImpl.removeTint(((Integer) obj).intValue());
        return;
      default:
        CTSystemColorImpl ctSystemColorImpl = (CTSystemColorImpl) impl;
        ctSystemColorImpl.removeSatOff(((Integer) obj).intValue());
        return;
    }
  }
}
