/*
 * Removes the element at an index from an XML bean, with kind choosing the call: 0 removes an
 * alpha ceiling from a CTBlipImpl, any other kind an SSub from a CTOMathArgImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class XmlRemoveConsumer11 implements Consumer {
  public final XmlComplexContentImpl target;

  public final int kind;

  public XmlRemoveConsumer11(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object o) {
    switch(kind){
      // target must be the type that kind selects, or the cast throws ClassCastException.
      case 0 -> ((CTBlipImpl) target).removeAlphaCeiling((Integer) o);
      default -> ((CTOMathArgImpl) target).removeSSub((Integer) o);
    };
  }
}
