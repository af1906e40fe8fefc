/*
 * Array factory returning a new XmlInteger array of the requested length after reading
 * CTClientDataImpl.a.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory3 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int ignored = CTClientDataImpl.a;
        return new XmlInteger[i];
    }
}
