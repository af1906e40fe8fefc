/*
 * Returns, boxed as an Integer, the size of one XMLBeans array on target. Kind 0 reads the help
 * array of a CTClientDataImpl, and any other kind reads the textpath array of a CTGroupImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class SizeSupplier16 implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  public SizeSupplier16(XmlComplexContentImpl impl, int kind) {
    this.kind = kind;
    this.target = impl;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    XmlComplexContentImpl target = this.target;
    int sizeOfHelpArray;
    switch (kind) {
      case 0:
          sizeOfHelpArray = ((CTClientDataImpl) target).sizeOfHelpArray();
          break;
      // Every nonzero kind casts to CTGroupImpl, so target must match its kind or a
      // ClassCastException is thrown.
      default:
          sizeOfHelpArray = ((CTGroupImpl) target).sizeOfTextpathArray();
          break;
    }
    return sizeOfHelpArray;
  }
}
