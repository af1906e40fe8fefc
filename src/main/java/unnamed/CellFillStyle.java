/*
 * Wraps a spreadsheet cell fill (an OOXML CTFill) with a MediaUtils value used when comparing
 * colors, so two fills compare by what they show rather than by identity. Equality checks the
 * pattern fill's background color, foreground color and pattern type in that order. Each color is
 * wrapped in a ColorKey together with the MediaUtils of its own side. The hash is taken from the
 * fill's XML text.
 */
package unnamed;

import java.util.Objects;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPatternFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STPatternType;

public final class CellFillStyle {
    public final CTFill fill;
    public MediaUtils colorScheme;

    public CellFillStyle(CTFill fill, MediaUtils colorScheme) {
        this.fill = fill;
        this.colorScheme = colorScheme;
    }

    /**
     * Starts from an empty fill and leaves colorScheme null, so any ColorKey built from this side
     * gets a null MediaUtils.
     */
    public CellFillStyle() {
        this.fill = CTFill.Factory.newInstance();
    }

    // Equal when background color, foreground color and pattern type all match.
    @Override
    public final boolean equals(Object object) {
        if (object instanceof CellFillStyle) {
            boolean samePatternType;
            CellFillStyle cellFillStyle = (CellFillStyle)object;
            MediaUtils mediaUtils = cellFillStyle.colorScheme;
            CTFill cTFill = cellFillStyle.fill;
            // A missing pattern fill or a missing color becomes null, so two fills without a
            // background color match, while one with a color and one without do not.
            if (Objects.equals((this.fill.getPatternFill() == null ? null : this.fill.getPatternFill().getBgColor()) != null ? new ColorKey(this.fill.getPatternFill().getBgColor(), this.colorScheme) : null, (cTFill.getPatternFill() == null ? null : cTFill.getPatternFill().getBgColor()) != null ? new ColorKey(cTFill.getPatternFill().getBgColor(), mediaUtils) : null)) {
                if (Objects.equals((this.fill.getPatternFill() == null ? null : this.fill.getPatternFill().getFgColor()) != null ? new ColorKey(this.fill.getPatternFill().getFgColor(), this.colorScheme) : null, (cTFill.getPatternFill() == null ? null : cTFill.getPatternFill().getFgColor()) != null ? new ColorKey(cTFill.getPatternFill().getFgColor(), mediaUtils) : null)) {
                    STPatternType.Enum patternType1 = this.fill.getPatternFill() == null ? null : this.fill.getPatternFill().getPatternType();
                    // A fill with no pattern fill counts as having a null pattern type, so it
                    // equals another fill that also has no pattern type.
                    if (cTFill.getPatternFill() != null) {
                        samePatternType = Objects.equals(patternType1, cTFill.getPatternFill().getPatternType());
                    } else {
                        samePatternType = Objects.equals(patternType1, null);
                    }
                    if (samePatternType) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the whole fill's XML text, not from the colors and pattern type that
        // equals compares.
        return this.fill.toString().hashCode();
    }
}
