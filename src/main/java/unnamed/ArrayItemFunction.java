/*
 * Wraps an XmlBeans element as a Function that takes an Integer index. The kind fixed at
 * construction picks the element type and the operation; the target passed in must match that
 * kind.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ArrayItemFunction implements Function {
  public final XmlComplexContentImpl target;
  public final int kind;

  public ArrayItemFunction(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object index) {
    XmlComplexContentImpl target = this.target;
    int kind = this.kind;
    // Kind 0 reads the formulas entry at the index from a CTLineImpl. Any other kind inserts a new
    // ins element at that index in a CTSmartTagRunImpl and returns it. A mismatched target throws
    // ClassCastException at the cast.
    switch (kind) {
      case 0: {
        int i = ((Integer) index).intValue();
        return ((CTLineImpl) target).getFormulasArray(i);
      }
      default: {
        int i = ((Integer) index).intValue();
        return ((CTSmartTagRunImpl) target).insertNewIns(i);
      }
    }
  }
}
