/*
 * Consumer that removes the child at the given Integer index from an XMLBeans object. The kind
 * chosen at construction selects both the cast and the child type: 0 removes an arc from a VML
 * group, and any other kind removes a move-from range start from a paragraph.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class RemoveArcConsumer implements Consumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public RemoveArcConsumer(final XmlComplexContentImpl target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(final Object value) {
    switch (kind) {
      // The target must be of the class this kind casts to, or a ClassCastException is thrown.
      case 0:
        ((CTGroupImpl) target).removeArc((Integer) value);
        break;
      default:
        ((CTPImpl) target).removeCustomXmlMoveFromRangeStart((Integer) value);
        break;
    }
  }
}
