/*
 * IntFunction that passes its int argument to SOAPArrayType.c and returns the result.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.soap.SOAPArrayType;

public final class SoapArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return SOAPArrayType.c(i);
    }
}
