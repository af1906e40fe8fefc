/*
 * Instruction format with type code 4, for register lists that fit in at most five register slots.
 * getNullMask marks each register whose last slot is within the valid range. describe counts
 * slots, and when they differ from the number of entries it inserts a filler after each wide
 * register. It then formats the registers followed by the constant text.
 */
package unnamed;

import java.util.BitSet;

public final class PackedArrayCodec extends BaseCodec {

    public static final PackedArrayCodec INSTANCE = new PackedArrayCodec();

    public PackedArrayCodec() {
        super(0);
    }

    @Override
    public final int getTypeCode() {
        return 4;
    }

    @Override
    public final BitSet getNullMask(Insn line) {
        FixedList registers = line.registers;
        int size = registers.items.length;
        BitSet bitSet = new BitSet(size);
        for(int i=0; i<size; i++) {
            CachedRegister register = (CachedRegister) registers.get(i);
            // A wide register uses reg and reg+1, so end is its last slot; for example, reg 4 with
            // width 2 ends at 5.
            int end = register.reg + register.getTypeWidth() - 1;
            // Bit i is set exactly when register i's last slot passes isValidRegister.
            bitSet.set(i, isValidRegister(end));
        }
        return bitSet;
    }

    @Override
    public final void writeTo(CodeOutput line, ConstantInsn ref) {
        ExtendedInsn extended = (ExtendedInsn) ref;
        throw null;
    }

    @Override
    public final boolean isSupported(Insn line) {
        if( !(line instanceof ExtendedInsn)) return false;
        throw null;
    }

    @Override
    public final String describe(ConstantInsn ref) {
        RegisterSpecs sda = ref.registers;
        int items = sda.items.length;
        // Total register width, or -1 when it exceeds five or a register is out of range.
        int numRegs;
        // More than five entries cannot fit, so the slot count is -1 at once.
        if(items > 5) {
            numRegs = -1;
        } else {
            numRegs = 0;
            for(int i=0; i<items; i++) {
                CachedRegister register = (CachedRegister) sda.get(i);
                // Widths are added before the range check, so a wide register counts as 2; for
                // example, one single register and two wide ones total 5.
                numRegs += register.getTypeWidth();
                int end = register.reg + register.getTypeWidth() - 1;
                if (!isValidRegister(end)) {
                    numRegs = -1;
                    break;
                }
            }
            // Totals above five are rejected as well.
            if(numRegs > 5) {
                numRegs = -1;
            }
        }
        int count = sda.items.length;
        // A slot count that differs from the entry count means wide registers are present. For
        // example, entries v0 (single) and v1 (wide) become v0, v1, filler v2.
        if(numRegs != count) {
            RegisterSpecs tmp = new RegisterSpecs(numRegs);
            int k=0;
            for(int i=0; i<count; i++) {
                CachedRegister register = (CachedRegister) sda.get(i);
                tmp.set(k, register);
                if(register.getTypeWidth() == 2) {
                    // The filler names the second half of the wide register, reg+1.
                    tmp.set(k+1, CachedRegister.of(register.reg+1, RegisterTypes.FILLER));
                    k+=2;
                } else {
                    k+=1;
                }
            }
            tmp.mutable = false;
            sda = tmp;
        }
        return formatRegisters(sda) + ", " + ref.constantString();
    }

    @Override
    public final String getLabel(ConstantInsn ref) {
        // The label is the constant's comment text only.
        return ref.constantComment();
    }
}
