/*
 * Supplies new XmlString arrays of a requested length through IntFunction.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlString;

// Creates XmlString arrays of the requested size.
public final class XmlStringArrayFactory implements IntFunction {
    @Override
    public final Object apply(final int size) {
        final int v = CTClientDataImpl.a;
        // A size of 0 gives an empty array; a negative size throws NegativeArraySizeException.
        return new XmlString[size];
    }
}
