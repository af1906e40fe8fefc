/*
 * BiConsumer that sets one element of an XML array by index. Kind 0 sets a family entry on a
 * CTRPrEltImpl; any other kind sets an alt-chunk entry on a CTTcImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAltChunk;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlArrayItemSetter implements BiConsumer {

  public final int kind;
  public final XmlComplexContentImpl target;

  public XmlArrayItemSetter(
      XmlComplexContentImpl xmlComplexContentImpl,
      int n) {
    this.kind = n;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public final void accept(Object index, Object value) {
    // The kind must match the target's runtime class, or the cast throws ClassCastException; a
    // null index also fails when it is unboxed to int.
    switch (this.kind) {
      default: {
        ((CTTcImpl)this.target).setAltChunkArray(((Integer)index).intValue(), (CTAltChunk)value);
        return;
      }
      case 0: 
    }
    ((CTRPrEltImpl)this.target).setFamilyArray(((Integer)index).intValue(), (CTIntProperty)value);
  }
}
