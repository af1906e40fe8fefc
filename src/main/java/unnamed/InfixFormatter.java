/*
 * Two-operand formatter that joins its operands with "<", so "a" and "5" give "a<5".
 */
package unnamed;

public final class InfixFormatter extends OperatorToken {
    public static final InfixFormatter INSTANCE = new InfixFormatter();

    @Override
    public int getNumberOfOperands() {
        return 2;
    }

    @Override
    public String format(String[] operands) {
        return operands[0] + "<" + operands[1];
    }
}
