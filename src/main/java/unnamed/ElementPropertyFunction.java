/*
 * Maps an Integer index to a result from the stored element, chosen by kind: reading a
 * customXmlDelRangeStart entry or inserting a new length entry.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class ElementPropertyFunction
  implements Function
{
  public final int kind;
  public final XmlComplexContentImpl element;
  
  public ElementPropertyFunction(XmlComplexContentImpl paramXmlComplexContentImpl, int paramInt)
  {
    kind = paramInt;
    element = paramXmlComplexContentImpl;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    int i = kind;
    XmlComplexContentImpl localXmlComplexContentImpl = element;
    // kind 0 expects a CTHdrFtrImpl; any other value expects a RestrictionImpl, otherwise the cast
    // throws ClassCastException.
    switch (i)
    {
    case 0: 
      return ((CTHdrFtrImpl)localXmlComplexContentImpl).getCustomXmlDelRangeStartArray(((Integer)paramObject).intValue());
    default: 
      return ((RestrictionDocumentImpl.RestrictionImpl)localXmlComplexContentImpl).insertNewLength(((Integer)paramObject).intValue());
    }
  }
}
