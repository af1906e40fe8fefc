/*
 * A Function that maps an Integer index to a child element of an XmlBeans object. kind selects
 * both the cast and the accessor, so the target must be of the type its kind expects or a
 * ClassCastException is thrown.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class ColorArrayFunction implements Function {
  public final XmlComplexContentImpl target;
  public final int kind;

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        // Kind 0 returns the lumMod element at the index. Any other kind reads the
        // moveFromRangeStart array. A null argument fails when it is unboxed.
        return ((CTHslColorImpl) target).getLumModArray(((Integer) obj).intValue());
      default:
        return ((CTRubyContentImpl) target).getMoveFromRangeStartArray(((Integer) obj).intValue());
    }
  }

  public ColorArrayFunction(XmlComplexContentImpl thiz, int i) {
    kind = i;
    target = thiz;
  }

}
