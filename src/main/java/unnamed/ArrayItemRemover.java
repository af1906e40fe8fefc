/*
 * Wraps an XmlBeans element as a Consumer that deletes the child at an Integer index. The kind
 * fixed at construction chooses which element type and which child list are used.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ArrayItemRemover implements Consumer {
  public final XmlComplexContentImpl target;
  public final int kind;

  public ArrayItemRemover(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object index) {
    XmlComplexContentImpl target = this.target;
    int kind = this.kind;
    // Kind 0 removes a sat entry from a CTPresetColorImpl, and any other kind removes a moveFrom
    // entry from a CTSmartTagRunImpl. A null index fails while unboxing.
    switch (kind) {
      case 0: {
        int i = ((Integer) index).intValue();
        ((CTPresetColorImpl) target).removeSat(i);
        // Without this return, control would fall into the default block and cast the same target
        // to CTSmartTagRunImpl.
        return;
      }
      default: {
        int i = ((Integer) index).intValue();
        ((CTSmartTagRunImpl) target).removeMoveFrom(i);
      }
    }
  }
}
