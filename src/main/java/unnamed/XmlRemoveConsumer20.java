/*
 * Consumer that removes the XML child at the given index. Kind 0 removes a comment range start
 * from a CTBdoContentRunImpl; any other kind removes an alpha-mod element from a
 * CTSchemeColorImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlRemoveConsumer20 implements Consumer {

  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlRemoveConsumer20(
      XmlComplexContentImpl xmlComplexContentImpl,
      int n) {
    this.kind = n;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public final void accept(Object index) {
    // The target's runtime class must match the kind, or the cast throws ClassCastException before
    // anything is removed.
    switch (this.kind) {
      default: {
        ((CTSchemeColorImpl)this.target).removeAlphaMod((Integer)index);
        return;
      }
      case 0: 
    }
    ((CTBdoContentRunImpl)this.target).removeCommentRangeStart((Integer)index);
  }
}
