/*
 * Maps an Integer index to an element of a repeated child array in a wrapped XMLBeans object, with
 * the kind code choosing which array is read.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class ArrayElementGetter implements Function {
  public final int kind;
  public final XmlComplexContentImpl source;

  
  public ArrayElementGetter(XmlComplexContentImpl r, int kind) {
    this.kind = kind;
    this.source = r;
  }

  @Override
  public final Object apply(Object i) {
    // Kind 0 reads the authors list as XML values, and any other kind reads a run's move-from
    // range ends; the argument must be an Integer.
    switch (this.kind) {
      case 0:
        CTAuthorsImpl ctaut = (CTAuthorsImpl)source;
        return ctaut.xgetAuthorArray(((Integer)i).intValue());
      default:
        CTDirContentRunImpl ctdir = (CTDirContentRunImpl)source;
        return ctdir.getMoveFromRangeEndArray(((Integer)i).intValue());
    }
  }
}
