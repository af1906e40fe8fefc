package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

/**
 * A {@link Function} that returns or inserts a collection item at a specific location within an
 * {@link XmlComplexContentImpl}.
 */
public final class ElementFunction2 implements Function {
  public final int kind;
  public final XmlComplexContentImpl target;

  public ElementFunction2(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object index) {
    // Kind 0 reads an existing element from a CTOvalImpl. Any other kind inserts a new element
    // into a CTRPrOriginalImpl. The index must be a non-null Integer.
    switch (kind) {
      case 0:
        return ((CTOvalImpl) target).getSignaturelineArray(((Integer) index).intValue());
      default:
        return ((CTRPrOriginalImpl) target).insertNewEmboss((Integer) index);
    }
  }
}
