/*
 * Creates a null-filled XmlInteger array of the requested length; a negative length throws.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory6 implements IntFunction {
    @Override
    public final Object apply(int i) {
        int clientDataValue = CTClientDataImpl.a;
        return new XmlInteger[i];
    }
}
