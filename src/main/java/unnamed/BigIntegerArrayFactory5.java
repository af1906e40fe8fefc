package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory5 implements IntFunction {
  @Override
  public Object apply(int p0) {
    // The field is read but its value is not used.
    int ignored = CTClientDataImpl.a;
    // A negative p0 throws NegativeArraySizeException.
    return new BigInteger[p0];
  }
}
