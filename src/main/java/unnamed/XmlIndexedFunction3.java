/*
 * Maps an Integer index to a child of a wrapped XMLBeans object, with variant choosing the bean
 * type and the operation. Variant 0 inserts a new colored element into Excel client data. Variant
 * 1 reads a VML group's polyline. Variant 2 reads a cs run property. Variant 3 inserts a textpath
 * into a round rectangle. Any other value reads a shape's textpath.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

/** Applies one of several indexed operations to an XML bean, selected by {@code variant}. */
public final class XmlIndexedFunction3 implements Function {

  public final int variant;
  public final XmlComplexContentImpl when;

  public XmlIndexedFunction3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.variant = i;
    this.when = xmlComplexContentImpl;
  }

  @Override
  public final Object apply(Object obj) {
    int i = this.variant;
    XmlComplexContentImpl xmlComplexContentImpl = this.when;
    // The argument must be a non-null Integer, because unboxing null throws NullPointerException.
    int intValue = ((Integer) obj).intValue();
    // Insert variants create a new element at the index and return it, while get variants return
    // an existing one. In every case the bean must be the class the variant casts to, or
    // ClassCastException is thrown.
    switch (i) {
      case 0:
        return ((CTClientDataImpl) xmlComplexContentImpl)
            .insertNewColored(intValue);
      case 1:
        return ((CTGroupImpl) xmlComplexContentImpl)
            .getPolylineArray(intValue);
      case 2:
        return ((CTParaRPrImpl) xmlComplexContentImpl)
            .getCsArray(intValue);
      case 3:
        return ((CTRoundRectImpl) xmlComplexContentImpl)
            .insertNewTextpath(intValue);
      default:
        return ((CTShapeImpl) xmlComplexContentImpl)
            .getTextpathArray(intValue);
    }
  }
}
