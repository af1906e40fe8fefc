/*
 * Consumer that removes the element at a given Integer index from a wrapped XMLBeans object.
 * Variant 0 treats the object as a VML line and removes an anchorlock entry. Any other variant
 * treats it as a DrawingML system color and removes a lum entry.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

/** Removes an indexed element from an XML bean, selected by {@code variant}. */
public final class IndexedRemover4 implements Consumer {

  public final int variant;
  public final XmlComplexContentImpl when;

  public IndexedRemover4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.variant = i;
    this.when = xmlComplexContentImpl;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.variant;
    XmlComplexContentImpl xmlComplexContentImpl = this.when;
    // The argument must be a non-null Integer, because unboxing null throws NullPointerException.
    int intValue = ((Integer) obj).intValue();
    // The variant must match the bean's real class, or the cast throws ClassCastException.
    switch (i) {
      case 0:
        ((CTLineImpl) xmlComplexContentImpl)
            .removeAnchorlock(intValue);
        return;
      default:
        ((CTSystemColorImpl) xmlComplexContentImpl)
            .removeLum(intValue);
        return;
    }
  }
}
