/*
 * Array factory that returns a new XmlString array of the requested length.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlString;

public final class XmlStringArrayFactory6 implements IntFunction {
    @Override
    public final Object apply(int i) {
        // Reading the static field forces CTClientDataImpl to be initialized first. A negative
        // length throws NegativeArraySizeException.
        int ignored = CTClientDataImpl.a;
        return new XmlString[i];
    }
}
