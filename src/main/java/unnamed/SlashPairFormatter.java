/*
 * Two-operand formula operator that joins its operands with a slash; for example, ["a", "b"] gives
 * "a/b".
 */
package unnamed;

public final class SlashPairFormatter extends FormulaOperator {
    public static final SlashPairFormatter INSTANCE = new SlashPairFormatter();

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final String join(String[] strArr) {
        // Needs at least two strings, and any beyond the second are ignored.
        return strArr[0] + "/" + strArr[1];
    }
}
