/*
 * Array factory that makes a new XmlInteger array of the requested length.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory2 implements IntFunction {
    @Override
    public final Object apply(int i) {
        // Reads the static field CTClientDataImpl.a; the value itself is not used.
        int ignored = CTClientDataImpl.a;
        return new XmlInteger[i];
    }
}
