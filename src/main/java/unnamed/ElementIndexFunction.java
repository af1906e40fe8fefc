/*
 * Turns an Integer index into an element-specific result, choosing the operation by kind: insert a
 * new PrintObject, read a PermEnd entry, or read a GridBefore entry. The stored element must be
 * the type its kind expects, or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class ElementIndexFunction
  implements Function
{
  public final int kind;
  public final XmlComplexContentImpl element;
  
  public ElementIndexFunction(XmlComplexContentImpl paramXmlComplexContentImpl, int paramInt)
  {
    kind = paramInt;
    element = paramXmlComplexContentImpl;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    int i = kind;
    XmlComplexContentImpl localXmlComplexContentImpl = element;
    // kind 0 expects CTClientDataImpl, kind 1 CTOMathImpl, and any other value CTTrPrBaseImpl; the
    // argument must be an Integer.
    switch (i)
    {
    default: 
      return ((CTTrPrBaseImpl)localXmlComplexContentImpl).getGridBeforeArray(((Integer)paramObject).intValue());
    case 1: 
      return ((CTOMathImpl)localXmlComplexContentImpl).getPermEndArray(((Integer)paramObject).intValue());
    case 0: 
      return ((CTClientDataImpl)localXmlComplexContentImpl).insertNewPrintObject(((Integer)paramObject).intValue());
    }
  }
}
