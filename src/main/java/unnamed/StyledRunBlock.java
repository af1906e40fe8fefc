/*
 * Styled run subtype that adds nothing to StyledRunBase: its six-argument constructor forwards
 * style, label, level, status, offset and length unchanged.
 */
package unnamed;

import java.util.List;

public final class StyledRunBlock extends StyledRunBase {
    public StyledRunBlock() {
        super(null, null, null, null, 0, 0);
        throw null;
    }

    public StyledRunBlock(final TextStyle parentStyle, final String label, final String runLevel,
                          final List status, final int offset, final int length) {
        super(parentStyle, label, runLevel, status, offset, length);
    }
}
