/*
 * Encodes a branch instruction's length delta as a single-unit literal and accepts only nonzero
 * deltas that fit in a signed byte.
 */
package unnamed;

public final class ByteFieldCodec extends BaseCodec {
    public static final ByteFieldCodec INSTANCE = new ByteFieldCodec();

    public ByteFieldCodec() {
        super(0);
    }

    @Override
    public final void writeTo(Encoder encoder, InstructionRef originXml) {
        // Masking with 255 keeps the low 8 bits, so a delta of -3 is written as 253.
        encoder.write(BaseCodec.opcodeUnit(originXml, ((BranchInstruction) originXml).getLengthDelta() & 255));
    }

    @Override
    public final boolean fitsLiteral(BranchInstruction originByte) {
        int intValue = originByte.getLengthDelta();
        // The byte cast round-trips only for -128 to 127. For example, 100 passes, while 200 fails
        // because it becomes -56. Zero is rejected explicitly.
        return intValue != 0 && ((byte) intValue) == intValue;
    }

    @Override
    public final int codeSize() {
        return 1;
    }

    @Override
    public final String argString(InstructionRef originXml) {
        return BaseCodec.literalArgString(originXml);
    }

    @Override
    public final String commentString(InstructionRef xml) {
        return BaseCodec.literalCommentString(xml);
    }

    @Override
    public final boolean isCompatible(CodeInstruction xml) {
        // Only branch instructions with no registers qualify. An invalid one is accepted without
        // the range check; a valid one must also pass fitsLiteral.
        if (xml instanceof BranchInstruction && xml.registers.entries.length == 0) {
            BranchInstruction bit = (BranchInstruction) xml;
            if (bit.isValid()) {
                return fitsLiteral(bit);
            }
            return true;
        }
        return false;
    }
}
