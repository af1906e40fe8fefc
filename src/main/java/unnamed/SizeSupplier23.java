/*
 * Supplier that returns, boxed, the size of one array inside the captured XML bean, chosen by
 * kind. Kind 0 gives images on a group, 1 gives caps on paragraph run properties, and any other
 * value gives I8 entries on a vector.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

/**
 * A {@link Supplier} that returns the size of an item collection inside an {@link
 * XmlComplexContentImpl}.
 */
public final class SizeSupplier23 implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  /**
   * target's real class must match kind, since get casts it unchecked and a mismatch throws
   * ClassCastException.
   */
  public SizeSupplier23(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ((CTGroupImpl) target).sizeOfImageArray();
      case 1:
        return ((CTParaRPrImpl) target).sizeOfCapsArray();
      default:
        return ((CTVectorImpl) target).sizeOfI8Array();
    }
  }
}
