/*
 * A Supplier that reports the element count of one XmlBeans array, chosen by kind: autoPict, font,
 * or permStart for any other value. The target must match the type its kind expects, and the count
 * is returned boxed as an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class SizeSupplier6 implements Supplier {
  public final XmlComplexContentImpl target;
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ((CTClientDataImpl) target).sizeOfAutoPictArray();
      case 1:
        return ((CTFontsImpl) target).sizeOfFontArray();
      default:
        return ((CTTxbxContentImpl) target).sizeOfPermStartArray();
    }
  }

  public SizeSupplier6(XmlComplexContentImpl thiz, int i) {
    kind = i;
    target = thiz;
  }

}
