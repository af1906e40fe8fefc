/*
 * Array constructor for XmlFloat: returns a new array of the given length, with every element
 * null.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlFloat;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlFloatArrayFactory implements IntFunction
{
    @Override
    public final Object apply(int x0)
    {
        int loaded = CTVectorImpl.a;
        // A negative length throws NegativeArraySizeException.
        return new XmlFloat[x0];
    }
}
