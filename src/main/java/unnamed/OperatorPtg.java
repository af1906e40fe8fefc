/*
 * Base for formula operator tokens that take one operand from the stack; the no-argument
 * toFormulaString always throws IllegalStateException.
 */
package unnamed;

public abstract class OperatorPtg extends OperationPtgBase {
    @Override
    public final int getOperandCount() {
        return 1;
    }

    @Override
    public final boolean isOperandsFromStack() {
        return true;
    }

    @Override
    public final String toFormulaString() {
        throw new IllegalStateException("toFormulaString(String[] operands) should be used for subclasses of OperationPtgs");
    }
}
