/*
 * Two-argument setter that writes one element of an XML array on a target fixed at construction,
 * with the index choosing which array.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlArraySetter11 implements BiConsumer {

  public final int index;

  public final XmlComplexContentImpl target;

  public XmlArraySetter11(final XmlComplexContentImpl target, final int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void accept(final Object arg0, final Object arg1) {
    // Index 0 calls setFmlaGroupArray on a CTClientDataImpl, and every other index calls
    // setFldSimpleArray on a CTPImpl. The first argument must be an Integer position and the
    // target must match the case, or a ClassCastException is thrown.
    switch (index) {
      case 0:
        ((CTClientDataImpl)target).setFmlaGroupArray(((Integer)arg0).intValue(), (String)arg1);
        break;
      default:
        ((CTPImpl)target).setFldSimpleArray(((Integer)arg0).intValue(), (CTSimpleField)arg1);
        break;
    }
  }
}
