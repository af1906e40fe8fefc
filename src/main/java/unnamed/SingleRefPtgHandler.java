/*
 * Codec for single-register instruction tokens that carry a 32-bit literal value. matches accepts
 * a ValueToken with one operand, or two operands naming the same register, when that register is
 * wide and the literal is an int, float or null. encode writes three shorts, and getRefBits marks
 * which operands count as wide.
 */
package unnamed;

import java.util.BitSet;

public final class SingleRefPtgHandler extends BaseCodec {
    public static final SingleRefPtgHandler INSTANCE = new SingleRefPtgHandler();

    public SingleRefPtgHandler() {
        super(0);
    }

    @Override // unnamed.BaseCodec
    public final void encode(ValueWriter valueWriter, TokenWrite ptg) {
        // The raw value is split into two 16-bit halves below.
        int rawValue = ((ValueToken) ptg).getRawValue();
        // The first short combines the token with its first operand's register.
        valueWriter.writeShort(BaseCodec.encodeRegister(ptg, ((CachedRegister) ptg.operands.getElement(0)).reg));
        // Low half first, then high half: raw 0x12345 is written as 0x2345, then 0x0001.
        valueWriter.writeShort((short) rawValue);
        valueWriter.writeShort((short) (rawValue >> 16));
    }

    @Override // unnamed.BaseCodec
    public final int getSize() {
        // Matches the three shorts that encode writes.
        return 3;
    }

    @Override // unnamed.BaseCodec
    public final BitSet getRefBits(Token ptg) {
        int length = ptg.operands.elements.length;
        BitSet bitSet = new BitSet(length);
        boolean isWideRegister = BaseCodec.isWideRegister(((CachedRegister) ptg.operands.getElement(0)).reg);
        // One operand: bit 0 is set only when its register is wide.
        if (length == 1) {
            bitSet.set(0, isWideRegister);
            return bitSet;
        }
        // Two operands naming one register set bits 0 and 1 alike; different registers leave the
        // set empty.
        if (((CachedRegister) ptg.operands.getElement(0)).reg == ((CachedRegister) ptg.operands.getElement(1)).reg) {
            bitSet.set(0, isWideRegister);
            bitSet.set(1, isWideRegister);
        }
        return bitSet;
    }

    @Override // unnamed.BaseCodec
    public final String format(TokenWrite ptg) {
        // Renders the first operand's prefix, then ", ", then the token's suffix.
        return ((CachedRegister) ptg.operands.getElement(0)).prefix() + ", " + ptg.getSuffix();
    }

    @Override // unnamed.BaseCodec
    public final String formatSimple(TokenWrite ptg) {
        return ptg.getSymbol();
    }

    @Override // unnamed.BaseCodec
    public final boolean matches(Token ptg) {
        CachedRegister register;
        if (!(ptg instanceof ValueToken)) {
            return false;
        }
        int length = ptg.operands.elements.length;
        // Token types other than ValueToken and operand counts other than 1 or 2 are rejected.
        if (length != 1) {
            if (length != 2) {
                return false;
            }
            register = (CachedRegister) ptg.operands.getElement(0);
            if (register.reg != ((CachedRegister) ptg.operands.getElement(1)).reg) {
                return false;
            }
        } else {
            register = (CachedRegister) ptg.operands.getElement(0);
        }
        if (!BaseCodec.isWideRegister(register.reg)) {
            return false;
        }
        ComparableEntity2 entity = ((ValueToken) ptg).entity;
        // Any other literal kind does not match, even with a wide register.
        return entity instanceof IntLiteralEntity || entity instanceof FloatLiteralEntity || entity instanceof NullLiteralEntity;
    }
}
