/*
 * Codec for two-operand tuple instructions. isCompatible decides whether an expression fits,
 * encode writes a type index built from both operand registers plus the node's token,
 * buildRegisterMask records which operand registers are valid, and describe renders both operands
 * and the type name.
 */
package unnamed;

import java.util.BitSet;

public final class TupleOperator extends BaseCodec {
    public static final TupleOperator INSTANCE = new TupleOperator();

    public TupleOperator() {
        super(0);
    }

    @Override
    public final void encode(BaseBuffer buffer, InstructionNode node) {
        ObjectArray objectArray = node.operands;
        // encode casts without checking, so the node must be a TupleNode, as isCompatible demands.
        int token = ((TupleNode) node).getToken();
        // The int token is narrowed to short, so values past 32767 wrap: 40000 is written as
        // -25536.
        BaseCodec.write(buffer, BaseCodec.computeTypeIndex(node, BaseCodec.combineTypes(((CachedRegister) objectArray.getElement(0)).reg, ((CachedRegister) objectArray.getElement(1)).reg)), (short) token);
    }

    @Override
    public final int getOperandCount() {
        return 2;
    }

    @Override
    public final BitSet buildRegisterMask(Expression expression) {
        ObjectArray objectArray = expression.operands;
        // Bit 0 belongs to the first operand, bit 1 to the second.
        BitSet bitSet = new BitSet(2);
        bitSet.set(0, BaseCodec.isValidRegister(((CachedRegister) objectArray.getElement(0)).reg));
        bitSet.set(1, BaseCodec.isValidRegister(((CachedRegister) objectArray.getElement(1)).reg));
        return bitSet;
    }

    @Override
    public final String describe(InstructionNode node) {
        ObjectArray objectArray = node.operands;
        return ((CachedRegister) objectArray.getElement(0)).prefix() + ", " + ((CachedRegister) objectArray.getElement(1)).prefix() + ", " + node.getTypeName();
    }

    @Override
    public final String toText(InstructionNode node) {
        return node.getText();
    }

    @Override
    public final boolean isCompatible(Expression expression) {
        ComparableEntity comparableEntity;
        ObjectArray objectArray = expression.operands;
        // Order matters: the TupleNode test precedes the casts, so other expressions return false
        // rather than throw, and the length check comes before element 1 is read.
        return (expression instanceof TupleNode) && objectArray.elements.length == 2 && BaseCodec.isValidRegister(((CachedRegister) objectArray.getElement(0)).reg) && BaseCodec.isValidRegister(((CachedRegister) objectArray.getElement(1)).reg) && BaseCodec.isValidFlags(((TupleNode) expression).getToken()) && ((comparableEntity = ((TupleNode) expression).comparable) instanceof TupleLiteral ? true : comparableEntity instanceof TupleConstant);
    }
}
