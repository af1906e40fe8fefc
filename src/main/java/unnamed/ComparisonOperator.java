/*
 * Abstract test of a double against some condition, plus a static table from operator symbols to
 * integer codes in which aliases such as = and == share a code.
 */
package unnamed;

import java.util.HashMap;

public abstract class ComparisonOperator {
  public abstract boolean evaluate(double value);

  public static final HashMap operators;

  static {
    operators = new HashMap();
    MapEntries.putPair(0, operators, "<", 1, "<=");
    MapEntries.putPair(2, operators, ">", 3, ">=");
    Integer equal = 4;
    operators.put("=", equal);
    operators.put("==", equal);
    Integer notEqual = 5;
    operators.put("!=", notEqual);
    operators.put("<>", notEqual);
  }
}
