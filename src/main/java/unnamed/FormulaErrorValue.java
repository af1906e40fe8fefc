/*
 * Represents a formula error value as a validated integer code, with one shared instance per q6h
 * error kind. forCode returns the shared instance for a code through the ordinal of its q6h
 * constant, and f yields that constant's c field.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

public final class FormulaErrorValue
  extends r4s
{
  public static final FormulaErrorValue NA_ERROR = new FormulaErrorValue(q6h.NA.a);
  public static final FormulaErrorValue NAME_ERROR = new FormulaErrorValue(q6h.NAME.a);
  public static final FormulaErrorValue NULL_ERROR = new FormulaErrorValue(q6h.NULL.a);
  public static final FormulaErrorValue NUM_ERROR;
  public static final FormulaErrorValue DIV0_ERROR = new FormulaErrorValue(q6h.DIV0.a);
  public static final FormulaErrorValue REF_ERROR = new FormulaErrorValue(q6h.REF.a);
  public static final FormulaErrorValue VALUE_ERROR;
  public final int errorCode;
  
  static
  {
    NUM_ERROR = new FormulaErrorValue(q6h.NUM.a);
    VALUE_ERROR = new FormulaErrorValue(q6h.VALUE.a);
  }
  
  public FormulaErrorValue(int paramInt)
  {
    // Codes rejected by q6h.c are logged and abort construction, so every instance holds an
    // accepted code.
    if (q6h.c(paramInt))
    {
      errorCode = paramInt;
      return;
    }
    Logger2.error(MessageFormatter.format(paramInt, "Invalid error code (", ")"));
    throw null;
  }
  
  public static FormulaErrorValue forCode(int paramInt)
  {
    // Ordinals 1 to 7 map to shared instances; any other ordinal, including 0, is reported as
    // unexpected and yields null.
    switch (q6h.b(paramInt).ordinal())
    {
    default: 
      CoroutineErrors.error(MessageFormatter.format(paramInt, "Unexpected error code (", ")"));
      return null;
    case 7: 
      return NA_ERROR;
    case 6: 
      return NUM_ERROR;
    case 5: 
      return NAME_ERROR;
    case 4: 
      return REF_ERROR;
    case 3: 
      return VALUE_ERROR;
    case 2: 
      return DIV0_ERROR;
    case 1: 
      return NULL_ERROR;
    }
  }
  
  @Override
  public final Map<String, Supplier<?>> b()
  {
    // Exposes errorCode as the single entry of this map, through an XmlSizeSupplier built with
    // this value and 2.
    return Collections.singletonMap("errorCode", new XmlSizeSupplier(this, 2));
  }
  
  @Override
  public final int c()
  {
    return 2;
  }
  
  @Override
  public final String f()
  {
    return q6h.b(errorCode).c;
  }
}
