/*
 * BiConsumer that sets one element of an XML array by index. Kind 0 sets a BigInteger drop-lines
 * entry on a CTClientDataImpl; any other kind sets a CTOnOff outline entry on a
 * CTParaRPrOriginalImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlArraySetter16 implements BiConsumer {

  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlArraySetter16(
      XmlComplexContentImpl xmlComplexContentImpl,
      int n) {
    this.kind = n;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public final void accept(Object index, Object value) {
    // The target's runtime class must match the kind, or the cast throws ClassCastException; a
    // null index fails when unboxed to int.
    switch (this.kind) {
      default: {
        ((CTParaRPrOriginalImpl)this.target).setOutlineArray(((Integer)index).intValue(), (CTOnOff)value);
        return;
      }
      case 0: 
    }
    ((CTClientDataImpl)this.target).setDropLinesArray(((Integer)index).intValue(), (BigInteger)value);
  }
}
