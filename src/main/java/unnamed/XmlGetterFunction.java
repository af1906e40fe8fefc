/*
 * Function that turns an Integer into one XML bean operation on a stored target, chosen by
 * selector. 0 reads a comment-range-start entry from a CTBodyImpl, 1 reads an alpha-mod entry from
 * a CTEffectContainerImpl, and any other value inserts a new math paragraph into a CTOMathImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlGetterFunction implements Function {
  public final int selector;
  public final XmlComplexContentImpl target;

  public XmlGetterFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.selector = i;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public Object apply(Object obj) {
    int i = this.selector;
    XmlComplexContentImpl xmlComplexContentImpl = this.target;
    // The target must be the class the selector names, or the cast throws ClassCastException; a
    // null input fails when it is unboxed in cases 0 and 1.
    switch (i) {
      case 0:
        return ((CTBodyImpl) xmlComplexContentImpl).getCommentRangeStartArray(((Integer) obj).intValue());
      case 1:
        return ((CTEffectContainerImpl) xmlComplexContentImpl).getAlphaModArray(((Integer) obj).intValue());
      default:
        return ((CTOMathImpl) xmlComplexContentImpl).insertNewOMathPara((Integer) obj);
    }
  }
}
