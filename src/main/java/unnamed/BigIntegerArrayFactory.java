/*
 * Allocates a BigInteger array of length n with every element null; a negative n throws
 * NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory implements IntFunction<Object> {
  @Override
  public final Object apply(final int n) {
    int clientDataFlag = CTClientDataImpl.a;
    return new BigInteger[n];
  }
}
