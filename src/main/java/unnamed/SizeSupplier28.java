/*
 * Supplier that returns a count or value read from the target object. The kind fixed at
 * construction picks both the target type and what is read.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class SizeSupplier28 implements Supplier {
  public final Object target;
  public final int kind;

  public SizeSupplier28(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    Object target = this.target;
    int kind = this.kind;
    // Kind 0 gives the fillOverlay count of a CTEffectContainerImpl, kind 1 the ins count of a
    // CTTblImpl, and kind 2 a ValueHolder's value. Any other kind gives a LengthHolder's count
    // minus one; for example, a count of 5 yields 4.
    switch (kind) {
      case 0: {
        CTEffectContainerImpl v = (CTEffectContainerImpl) target;
        return v.sizeOfFillOverlayArray();
      }
      case 1: {
        CTTblImpl v = (CTTblImpl) target;
        return v.sizeOfInsArray();
      }
      case 2: {
        ValueHolder v = (ValueHolder) target;
        return v.value;
      }
      default: {
        LengthHolder v = (LengthHolder) target;
        return v.count - 1;
      }
    }
  }
}
