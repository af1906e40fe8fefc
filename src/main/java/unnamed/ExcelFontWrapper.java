/*
 * Wraps one spreadsheet CTFont and reads its font properties as the numeric codes the rest of the
 * code uses. Each getter reads only the first element of its kind and falls back to a default when
 * that element is absent. equals compares these decoded values, plus theme and color, instead of
 * the raw XML. hashCode and toString use the string form of the wrapped CTFont. The first
 * constructor keeps the given CTFont itself, so changes made through other references show through
 * this wrapper.
 */
package unnamed;

import java.util.Objects;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontFamily;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontSize;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTVerticalAlignFontProperty;

public final class ExcelFontWrapper {
    /**
     * Cached BLACK index that getColor compares the indexed color against.
     */
    public static final short blackColor = IndexedColors.BLACK.index;
    public final CTFont font;

    public ExcelFontWrapper(CTFont cTFont) {
        this.font = cTFont;
    }

    /**
     * Builds a new font and gives it a name of Calibri and a size of 11. On a fresh CTFont each
     * ternary takes the add branch; on a font that already has one, it reuses the first element.
     */
    public ExcelFontWrapper() {
        CTFont cTFont = CTFont.Factory.newInstance();
        this.font = cTFont;
        (cTFont.sizeOfNameArray() == 0 ? cTFont.addNewName() : cTFont.getNameArray(0)).setVal("Calibri");
        CTFont cTFont2 = cTFont;
        (cTFont2.sizeOfSzArray() == 0 ? cTFont2.addNewSz() : cTFont2.getSzArray(0)).setVal(11.0);
    }

    /**
     * Reads the first charset element and returns ANSI's value when there is none. Otherwise it
     * maps the integer code through FontCharset.BY_CODE.
     */
    public final int getCharset() {
        CTFont cTFont = this.font;
        CTIntProperty charsetProperty = cTFont.sizeOfCharsetArray() == 0
                ?
                null : cTFont.getCharsetArray(0);
        if (charsetProperty == null) {
            return FontCharset.ANSI.value;
        }
        int val = charsetProperty.getVal();
        FontCharset charset = null;
        if (val >= 0 && val < FontCharset.BY_CODE.length) {
            charset = FontCharset.BY_CODE[val];
        }
        return charset.value;
    }

    /**
     * Every branch returns the indexed value narrowed to short. For example, an indexed value of
     * 10 gives 10. With no color element the result is the BLACK index.
     */
    public final short getColor() {
        short result;
        CTFont cTFont = this.font;
        CTColor cTColor = cTFont.sizeOfColorArray() == 0
                ?
                null : cTFont.getColorArray(0);
        long indexed = cTColor == null ? IndexedColors.BLACK.index : cTColor.getIndexed();
        if (indexed == blackColor) {
            result = IndexedColors.BLACK.index;
        } else {
            result = IndexedColors.RED.index;
            if (indexed != result) {
                result = (short) indexed;
            }
        }
        return result;
    }

    /**
     * Returns the size in twentieths of a point. The default of 11 gives 220, and 12.5 gives 250.
     * The cast to short truncates any fractional twentieths.
     */
    public final short getFontSize() {
        CTFont cTFont = this.font;
        CTFontSize fontSize;
        fontSize = cTFont.sizeOfSzArray() == 0
                ?
                null : cTFont.getSzArray(0);
        return (short) ((fontSize != null ? fontSize.getVal() : 11.0d) * 20.0d);
    }

    /**
     * Returns 1 when there is no scheme element. Otherwise it maps the scheme's enum int through
     * IntIndices.INDEXES.
     */
    public final int getScheme() {
        CTFont cTFont = this.font;
        CTFontScheme scheme = cTFont.sizeOfSchemeArray() == 0
                ?
                null : cTFont.getSchemeArray(0);
        return scheme == null ? 1 : IntIndices.INDEXES[scheme.getVal().intValue()];
    }

    /**
     * Maps the vertical-align enum int to 0, 1 or 2. An enum int of 1 or no element gives 0, 2
     * gives 1, and 3 gives 2.
     */
    public final short getVerticalAlign() {
        short s = 0;

        CTFont cTFont = this.font;
        CTVerticalAlignFontProperty vertAlign;
        if (cTFont.sizeOfVertAlignArray() == 0) {vertAlign = null;}
        else {vertAlign = cTFont.getVertAlignArray(0);}

        if (vertAlign != null) {
            int intValue = vertAlign.getVal().intValue();
            switch (intValue) {

                case 1:
                    break;
                case 2:
                    s = 1;
                    break;
                case 3:
                    s = 2;
                    break;
                default:
                    // Any other code fails loudly with InvalidOffsetException rather than
                    // returning a default. Its message is built by IndexedStrings.concatWithIndex
                    // from the code and the prefix text.
                    throw new InvalidOffsetException(IndexedStrings.concatWithIndex(intValue, "Wrong offset value "));
            }
        }
        return s;
    }

    /**
     * Returns false for null or any non-wrapper. Otherwise it compares decoded properties in order
     * and stops at the first difference, so the cheap flag checks run before the color wrappers
     * are built.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExcelFontWrapper)) {
            return false;
        }
        ExcelFontWrapper excelFontWrapper = (ExcelFontWrapper) obj;
        CTFont cTFont = this.font;
        CTFont cTFont2 = excelFontWrapper.font;

        // A missing italic, bold or strike element counts as false, so an absent element equals
        // one explicitly set to false.
        CTBooleanProperty italic = cTFont.sizeOfIArray() == 0 ? null : cTFont.getIArray(0);
        CTBooleanProperty otherItalic = cTFont2.sizeOfIArray() == 0 ? null : cTFont2.getIArray(0);
        if (!Boolean.valueOf(italic != null && italic.getVal()).equals(otherItalic != null && otherItalic.getVal())) {
            return false;
        }
        CTBooleanProperty bold = cTFont.sizeOfBArray() == 0 ? null : cTFont.getBArray(0);
        CTBooleanProperty otherBold = cTFont2.sizeOfBArray() == 0 ? null : cTFont2.getBArray(0);
        if (!Boolean.valueOf(bold != null && bold.getVal()).equals(otherBold != null && otherBold.getVal())) {
            return false;
        }
        CTBooleanProperty strike = cTFont.sizeOfStrikeArray() == 0 ? null : cTFont.getStrikeArray(0);
        CTBooleanProperty otherStrike = cTFont2.sizeOfStrikeArray() == 0 ? null : cTFont2.getStrikeArray(0);
        if (!Boolean.valueOf(strike != null && strike.getVal()).equals(otherStrike != null && otherStrike.getVal())) {
            return false;
        }
        if (getCharset() != excelFontWrapper.getCharset() || getColor() != excelFontWrapper.getColor()) {
            return false;
        }

        CTFontFamily family = cTFont.sizeOfFamilyArray() == 0 ? null : cTFont.getFamilyArray(0);
        // A missing family counts as 0. Otherwise the code is mapped through FontFamily.BY_CODE,
        // which throws for a code beyond the table.
        int me = family == null ? 0 : FontFamily.BY_CODE[family.getVal()].value;
        CTFontFamily otherFamily = cTFont2.sizeOfFamilyArray() == 0 ? null : cTFont2.getFamilyArray(0);
        int their = otherFamily == null ? 0 : FontFamily.BY_CODE[otherFamily.getVal()].value;
        if (me != their || getFontSize() != excelFontWrapper.getFontSize()) {
            return false;
        }

        CTFontName name = cTFont.sizeOfNameArray() == 0 ? null : cTFont.getNameArray(0);
        CTFontName otherName = cTFont2.sizeOfNameArray() == 0 ? null : cTFont2.getNameArray(0);
        // A missing name on either side counts as Calibri, so a default font equals one that names
        // Calibri explicitly.
        if (!Objects.equals(name == null ? "Calibri" : name.getVal(), otherName != null ? otherName.getVal() : "Calibri")
                || getScheme() != excelFontWrapper.getScheme()) {
            return false;
        }

        CTColor color = cTFont.sizeOfColorArray() == 0 ? null : cTFont.getColorArray(0);
        CTColor otherColor = cTFont2.sizeOfColorArray() == 0 ? null : cTFont2.getColorArray(0);
        // A missing theme counts as 0, and both themes are narrowed to short before the
        // comparison.
        boolean zEquals8 = Short.valueOf((short) (color == null ? 0L : color.getTheme()))
                .equals((short) (otherColor != null ? otherColor.getTheme() : 0L));
        if (zEquals8) {
            zEquals8 = getVerticalAlign() == excelFontWrapper.getVerticalAlign();
        }
        if (zEquals8) {
            boolean zEquals9 = Byte.valueOf(getUnderline()).equals(excelFontWrapper.getUnderline());
            // Compares the color elements last by wrapping each in an ExcelColor. Two absent
            // colors are equal, and a present color never equals an absent one.
            if (zEquals9) zEquals9 = Objects.equals(color != null ? new ExcelColor(color, null) : null, otherColor != null ? new ExcelColor(otherColor, null) : null);
            return zEquals9;
        }
        return false;
    }

    /**
     * Returns 0 with no underline element. Otherwise it maps the enum's ordinal: 1 gives 2, 2
     * gives 33, 3 gives 34, 4 gives 0, and anything else gives 1. For example, ordinal 3 returns
     * 34.
     */
    public final byte getUnderline() {
        byte val;
        CTFont cTFont = this.font;
        CTUnderlineProperty underline;
        underline = cTFont.sizeOfUArray() == 0
                ?
                null : cTFont.getUArray(0);
        if (underline == null) {
            return (byte) 0;
        }
        switch (UnderlineType.BY_CODE[underline.getVal().intValue()].ordinal()) {
            case 1:
                val = 2;
                break;
            case 2:
                val = 33;
                break;
            case 3:
                val = 34;
                break;
            case 4:
                val = 0;
                break;
            default:
                val = 1;
        }
        return val;
    }

    @Override
    public final int hashCode() {
        // Hashes the font's full string form, taken from the same CTFont that toString returns.
        return this.font.toString().hashCode();
    }

    @Override
    public final String toString() {
        return this.font.toString();
    }
}
