/*
 * Consumer that removes the child at the given Integer index from an XMLBeans object. Kind 0
 * removes a custom XML insert range start from a document body. Kind 1 removes a container from an
 * effect container. Any other kind removes a run font from a spreadsheet rich-text run property.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class RemoveItemConsumer implements Consumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public RemoveItemConsumer(final XmlComplexContentImpl target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(final Object value) {
    switch (kind) {
      // The target must match the class cast for its kind, or a ClassCastException is thrown.
      case 0:
        ((CTBodyImpl) target).removeCustomXmlInsRangeStart((Integer) value);
        break;
      case 1:
        ((CTEffectContainerImpl) target).removeCont((Integer) value);
        break;
      default:
        ((CTRPrEltImpl) target).removeRFont((Integer) value);
        break;
    }
  }
}
