/*
 * A Function over an Integer index that dispatches on kind to an XmlBeans element. The target must
 * match the type its kind expects. Kind 0 reads an existing imprint element, and any other kind
 * inserts and returns a new customXmlDelRangeStart element at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class ImprintFunction implements Function {
  public final XmlComplexContentImpl target;
  public final int kind;

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        // A null argument fails when it is unboxed.
        return ((CTParaRPrImpl) target).getImprintArray(((Integer) obj).intValue());
      default:
        return ((CTRowImpl) target).insertNewCustomXmlDelRangeStart((Integer) obj);
    }
  }

  public ImprintFunction(XmlComplexContentImpl thiz, int i) {
    kind = i;
    target = thiz;
  }

}
