/*
 * Returns an XmlInteger array of length n with every slot null, after reading a static field of
 * CTClientDataImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory implements IntFunction {

    @Override
    public final Object apply(int n) {
        int i = CTClientDataImpl.a;
        // A negative n throws NegativeArraySizeException.
        return new XmlInteger[n];
    }
}
