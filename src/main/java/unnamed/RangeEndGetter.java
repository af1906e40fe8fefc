/*
 * Indexed getter for two XMLBeans element types, picked by the int given at construction. It
 * returns the range-end child at the Integer index it receives.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class RangeEndGetter implements Function {
  public final XmlComplexContentImpl impl;
  public final int switching_field;

  public RangeEndGetter(XmlComplexContentImpl impl, int i) {
      this.switching_field = i;
      this.impl = impl;
  }

  @Override
  public final Object apply(Object obj) {
    // Mode 0 reads customXmlMoveToRangeEnd from CTSdtContentRowImpl; any other reads
    // moveFromRangeEnd from CTTxbxContentImpl.
    switch (this.switching_field) {
      case 0:
        CTSdtContentRowImpl ctSdtContentRowImpl = (CTSdtContentRowImpl) impl;
        return ctSdtContentRowImpl.getCustomXmlMoveToRangeEndArray(((Integer) obj).intValue());
      default:
        CTTxbxContentImpl ctTxbxContentImpl = (CTTxbxContentImpl) impl;
        return ctTxbxContentImpl.getMoveFromRangeEndArray(((Integer) obj).intValue());
    }
  }
}
