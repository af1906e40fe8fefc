/*
 * Wraps SOAPArrayType.a as an IntFunction, passing each int argument straight through.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.soap.SOAPArrayType;

public final class ArrayGenerator			implements IntFunction {
	@Override
	public final Object apply(final int n) {
		return SOAPArrayType.a(n);
	}
}
