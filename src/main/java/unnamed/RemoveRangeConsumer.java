/*
 * Consumer that removes the child at the given Integer index from an XMLBeans object. Kind 0
 * removes a move-from range end from a comment, and any other kind removes a custom XML element
 * from a simple field.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class RemoveRangeConsumer implements Consumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public RemoveRangeConsumer(final XmlComplexContentImpl target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(final Object value) {
    switch (kind) {
      // The target must be of the class cast for its kind, or a ClassCastException is thrown.
      case 0:
        ((CTCommentImpl) target).removeMoveFromRangeEnd((Integer) value);
        break;
      default:
        ((CTSimpleFieldImpl) target).removeCustomXml((Integer) value);
        break;
    }
  }
}
