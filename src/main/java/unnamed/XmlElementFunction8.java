/*
 * Function that maps an Integer index to an XMLBeans element. Kind picks both the target's class
 * and whether the call reads an existing element or inserts a new one.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlElementFunction8 implements Function {
  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlElementFunction8(XmlComplexContentImpl object, int a) {
    kind = a;
    target = object;
  }

  @Override
  public final Object apply(Object object) {
    // Kind 0 reads CTPImpl's ins element at the index, and the default reads CTVectorImpl's i2
    // element. Kinds 1 and 2 change the target by inserting a new lock into a CTRectImpl or a new
    // hyperlink into a CTSdtContentRunImpl. A null argument fails on unboxing.
    return switch (kind) {
      default -> ((CTVectorImpl)target).getI2Array(
        ((Integer) object).intValue()
      );
      case 0 -> ((CTPImpl)target).getInsArray(
        ((Integer) object).intValue()
      );
      case 1 -> ((CTRectImpl)target).insertNewLock(
        (Integer) object
      );
      case 2 -> ((CTSdtContentRunImpl)target).insertNewHyperlink(
        (Integer) object
      );
    };
  }
}
