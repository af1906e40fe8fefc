/*
 * IntFunction that builds an empty XmlInteger array of the requested length, so 3 gives new
 * XmlInteger[3].
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory7 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int i2 = CTClientDataImpl.a;
        return new XmlInteger[i];
    }
}
