/*
 * A fixed-size list of LabelNode entries found through the inherited indexMap, plus a visitor that
 * finds the highest register end used by any instruction's result and sources.
 */
package unnamed;

public final class LabelSet extends FixedSizeList {
    public int count;

    /**
     * Maps label n through indexMap to a list position; n at or past the map's size, or a negative
     * mapped value, means no such label, which is logged with n passed through HexUtils.toHex4 and
     * yields null.
     */
    public final LabelNode getLabelAt(final int n) {
        IntIndex index = this.indexMap;
        int value;
        if (n >= index.size) {
            value = -1;
        }
        else {
            value = index.get(n);
        }
        if (value >= 0) {
            return (LabelNode) this.elementAt(value);
        }
        Logger2.error("no such label: ".concat(HexUtils.toHex4(n)));
        return null;
    }

    public LabelSet(int size) {
        super(size);
    }

    /**
     * maxEnd starts at 0 and ends as the largest reg plus type width over every visited register;
     * e.g. a result in reg 3 with width 2 raises it to 5.
     */
    public static final class MaxEndVisitor implements Insn.Visitor {
        public int maxEnd;

        /**
         * Checks the result register when present, then every source register in order.
         */
        public final void e(final Insn insn) {
            final CachedRegister result = insn.result;
            if (result != null) {
                final int reg = result.reg;
                final int n = reg + result.getTypeWidth();
                if (n > this.maxEnd) {
                    this.maxEnd = n;
                }
            }
            final ObjectArray sources = insn.sources;
            final int length = sources.elements.length;
            for (int i = 0; i < length; ++i) {
                final CachedRegister cachedRegister = (CachedRegister) sources.getElement(i);
                final int reg2 = cachedRegister.reg;
                final int n2 = reg2 + cachedRegister.getTypeWidth();
                if (n2 > this.maxEnd) {
                    this.maxEnd = n2;
                }
            }
        }

        /**
         * All four instruction kinds go through the same register scan.
         */
        @Override
        public final void visitThrowingConstInsn(final ThrowingConstInsn insn) {
            this.e(insn);
        }

        @Override
        public final void visitThrowingInsn(final ThrowingInsn insn) {
            this.e(insn);
        }

        @Override
        public final void visitPlainConstInsn(final PlainConstInsn insn) {
            this.e(insn);
        }

        @Override
        public final void visitPlainInsn(final PlainInsn insn) {
            this.e(insn);
        }

    }
}
