/*
 * Supplier that reports an array size from an XMLBeans object, chosen by kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class PermCountSupplier implements Supplier {
  public final int kind;
  public final XmlComplexContentImpl target;

  public PermCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int a) {
    kind = a;
    target = xmlComplexContentImpl;
  }

  @Override
  public final Object get() {
    // Kind 0 needs a CTCustomXmlRunImpl and returns its perm-end count. Any other kind casts to
    // CTPresetColorImpl and returns its red-mod count, so a target of the wrong class throws
    // ClassCastException. The int is boxed as an Integer.
    return switch (kind) {
      default -> ((CTPresetColorImpl)target).sizeOfRedModArray();
      case 0 -> ((CTCustomXmlRunImpl)target).sizeOfPermEndArray();
    };
  }
}
