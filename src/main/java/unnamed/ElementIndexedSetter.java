/*
 * Writes a value into an indexed slot of an XML element, picking the setter by kind. The first
 * argument is the Integer index and the second the value; the element must match the type the kind
 * expects.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class ElementIndexedSetter
  implements BiConsumer
{
  public final int kind;
  public final XmlComplexContentImpl element;
  
  public ElementIndexedSetter(XmlComplexContentImpl paramXmlComplexContentImpl, int paramInt)
  {
    kind = paramInt;
    element = paramXmlComplexContentImpl;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    int i = kind;
    XmlComplexContentImpl localXmlComplexContentImpl = element;
    // kind 0 sets a CTMarkupRange in the moveToRangeEnd array of a CTPImpl; any other kind sets an
    // XmlString in the lpwstr array of a CTVectorImpl.
    switch (i)
    {
    case 0: 
      ((CTPImpl)localXmlComplexContentImpl).setMoveToRangeEndArray(((Integer)paramObject1).intValue(), (CTMarkupRange)paramObject2);
      return;
    default: 
      ((CTVectorImpl)localXmlComplexContentImpl).xsetLpwstrArray(((Integer)paramObject1).intValue(), (XmlString)paramObject2);
      return;
    }
  }
}
