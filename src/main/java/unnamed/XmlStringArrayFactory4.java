/*
 * Array constructor for XmlString: returns a new array of the given length, with every element
 * null.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlString;

public final class XmlStringArrayFactory4 implements IntFunction
{
    @Override
    public final Object apply(int x0)
    {
        int loaded = CTClientDataImpl.a;
        // A negative length throws NegativeArraySizeException.
        return new XmlString[x0];
    }
}
