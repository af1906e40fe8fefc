/*
 * Removes an entry at an Integer index from the stored element, choosing the removal by kind: a
 * comment range start or an oMathPara.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ElementRemovalConsumer
  implements Consumer
{
  public final int kind;
  public final XmlComplexContentImpl element;
  
  public ElementRemovalConsumer(XmlComplexContentImpl paramXmlComplexContentImpl, int paramInt)
  {
    kind = paramInt;
    element = paramXmlComplexContentImpl;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    int i = kind;
    XmlComplexContentImpl localXmlComplexContentImpl = element;
    // kind 0 expects a CTCustomXmlRunImpl; any other kind expects a CTSmartTagRunImpl; a
    // mismatched element fails at the cast.
    switch (i)
    {
    case 0: 
      ((CTCustomXmlRunImpl)localXmlComplexContentImpl).removeCommentRangeStart(((Integer)paramObject).intValue());
      return;
    default: 
      ((CTSmartTagRunImpl)localXmlComplexContentImpl).removeOMathPara(((Integer)paramObject).intValue());
      return;
    }
  }
}
