/*
 * Codec for branch instructions that have one register and an offset fitting in 16 bits, written
 * as two code units. isCompatible decides whether it applies: the register must fit in a byte and,
 * for a valid branch, offsetFits must pass. encode then puts the opcode and the register into the
 * first unit and the offset into the second.
 */
package unnamed;

import java.util.BitSet;

public final class ShortSerializer extends BaseCodec {
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    @Override
    public final void encode(CodeOutput out, EncodedInstruction insn) {
        ObjectArray objectArray = insn.registers;
        int lengthDelta = ((BranchInstruction) insn).getLengthDelta();
        // The short cast keeps only the low 16 bits, which loses nothing once offsetFits has
        // passed.
        BaseCodec.writeUnits(out, BaseCodec.opcodeUnit(insn, ((CachedRegister) objectArray.getElement(0)).reg), (short) lengthDelta);
    }

    @Override
    public final boolean offsetFits(BranchInstruction branchInstruction) {
        int lengthDelta = branchInstruction.getLengthDelta();
        // A zero offset is rejected; 40000 cast to short becomes -25536, which differs, so only
        // -32768 to 32767 fit.
        return lengthDelta != 0 && ((short) lengthDelta) == lengthDelta;
    }

    @Override
    public final int codeUnits() {
        return 2;
    }

    @Override
    public final BitSet registerMask(Instruction insn) {
        ObjectArray objectArray = insn.registers;
        BitSet bitSet = new BitSet(1);
        // Bit 0 alone is set when the single register fits in a byte.
        bitSet.set(0, BaseCodec.fitsInByte(((CachedRegister) objectArray.getElement(0)).reg));
        return bitSet;
    }

    @Override
    public final String argString(EncodedInstruction insn) {
        return ((CachedRegister) insn.registers.getElement(0)).prefix() + ", " + BaseCodec.branchString(insn);
    }

    @Override
    public final String commentString(EncodedInstruction insn) {
        return BaseCodec.branchComment(insn);
    }

    @Override
    public final boolean isCompatible(Instruction insn) {
        ObjectArray objectArray = insn.registers;
        // When isValid is false, the offset test is skipped and only the register count and
        // register size decide.
        return (insn instanceof BranchInstruction) && objectArray.elements.length == 1
                && BaseCodec.fitsInByte(((CachedRegister) objectArray.getElement(0)).reg)
                && (!((BranchInstruction) insn).isValid() || offsetFits((BranchInstruction) insn));
    }

    public ShortSerializer() {
        super(0);
    }
}
