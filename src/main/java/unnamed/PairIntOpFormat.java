/*
 * Handles instructions that carry two registers and a 16-bit literal. u decides whether an
 * instruction fits, R encodes it, and k flags which registers pass ky3.N. s renders the registers
 * and constant as text, and t renders the literal alone. INSTANCE is a shared instance.
 */
package unnamed;

import java.util.BitSet;

/**
 * Instruction format with two registers and a literal constant that fits in a short.
 */
public final class PairIntOpFormat extends ky3 {
    public static final PairIntOpFormat INSTANCE = new PairIntOpFormat();

    public PairIntOpFormat() {
        super(0);
    }

    @Override public final int i() {
        return 2;
    }

    @Override public final void R(rx3 holder, jug insn) {
        lug r = insn.d;
        // R relies on u having accepted the instruction; otherwise these casts throw
        // ClassCastException.
        int value = ((kmd) ((fmd) insn).e).g();
        int r1 = ((srq) r.d(0)).a;
        int r2 = ((srq) r.d(1)).a;
        // ky3.A packs the two register numbers and ky3.D combines them with the instruction. ky3.P
        // then writes that code together with the literal narrowed to a short.
        int code = ky3.D(insn, ky3.A(r1, r2));
        ky3.P(holder, code, (short) value);
    }

    @Override public final BitSet k(r1e insn) {
        lug r = insn.d;
        // Bit i records whether register i passes ky3.N.
        BitSet bits = new BitSet(2);
        bits.set(0, ky3.N(((srq) r.d(0)).a));
        bits.set(1, ky3.N(((srq) r.d(1)).a));
        return bits;
    }

    @Override public final boolean u(r1e insn) {
        lug r = insn.d;

        // Requires a constant-bearing instruction with exactly two registers, both of which pass
        // ky3.N.
        if ((insn instanceof fmd) &&
            r.b.length == 2 &&
            ky3.N(((srq) r.d(0)).a) &&
            ky3.N(((srq) r.d(1)).a)) {
            u4d cst = ((fmd) insn).e;
            if (!(cst instanceof kmd)) {
                return false;
            }
            kmd lcst = (kmd) cst;
            // Only constants for which f() holds are considered, and the value must survive a
            // round trip through short: 32767 fits, but 32768 becomes -32768 and is rejected.
            if (lcst.f()) {
                int value = lcst.g();
                return ((short) value == value);
            }
        }
        return false;
    }

    @Override public final String s(jug insn) {
        lug r = insn.d;
        kmd constant = (kmd) ((fmd) insn).e;
        StringBuilder sb = new StringBuilder();

        sb.append(((srq) r.d(0)).f()).append(", ");
        sb.append(((srq) r.d(1)).f()).append(", ");
        // The result lists the two register names, then the constant, separated by ", ".
        sb.append(ky3.z(constant));

        return sb.toString();
    }

    @Override public final String t(jug insn) {
        kmd constant = (kmd) ((fmd) insn).e;
        // Formats the literal through ky3.y with 16 as the width argument.
        return ky3.y(constant, 16);
    }
}
