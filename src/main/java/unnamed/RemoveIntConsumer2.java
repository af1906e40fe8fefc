/*
 * Consumer that removes the element at a boxed Integer index from the captured XML bean, choosing
 * the call by kind. Kind 0 removes a custom-XML move-from range end from a comment; any other
 * value calls removeR on pivot cache records.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;

/**
 * A {@link Consumer} that removes the element at the specified index of a {@link
 * XmlComplexContentImpl}.
 */
public final class RemoveIntConsumer2 implements Consumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  /**
   * kind must match target's real class, because accept casts target to that class without
   * checking it.
   */
  public RemoveIntConsumer2(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object index) {
    switch (kind) {
      case 0:
        ((CTCommentImpl) target).removeCustomXmlMoveFromRangeEnd((Integer) index);
        break;
      default:
        ((CTPivotCacheRecordsImpl) target).removeR((Integer) index);
        break;
    }
  }
}
