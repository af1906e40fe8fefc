/*
 * Creates an XmlInteger array whose length is the argument, so a negative argument throws
 * NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;

public final class XmlIntegerArrayFactory4 implements IntFunction {
    @Override
    public final Object apply(int index) {
        int clientDataMarker = CTClientDataImpl.a;
        return new XmlInteger[index];
    }
}
