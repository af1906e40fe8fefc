/*
 * A Function over an Integer index that dispatches on kind across three XmlBeans types. Kind 0
 * inserts a hyperlink, kind 1 reads a lumMod element, and any other kind inserts a new element. A
 * target that does not match its kind throws a ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class InsertFunction2 implements Function {
  public final XmlComplexContentImpl target;
  public final int kind;

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        return ((CTCustomXmlRunImpl) target).insertNewHyperlink((Integer) obj);
      case 1:
        return ((CTPresetColorImpl) target).getLumModArray(((Integer) obj).intValue());
      default:
        return ((GroupImpl) target).insertNewElement((Integer) obj);
    }
  }

  public InsertFunction2(XmlComplexContentImpl thiz, int i) {
    kind = i;
    target = thiz;
  }

}
