/*
 * Answers border queries by looking up keys through k(): side names in the d24.r array, a
 * PdfRectangle built from the d24.u array, and the d24.w6 and d24.C6 entries read with N0.
 */
package unnamed;

import java.util.ArrayList;

public class ParagraphBorders extends SkipHolder {

    public ParagraphBorders(t14 t14) {
        super(d24.l, t14);
    }

    /**
     * True only when some d24 item in the d24.r array has b equal to str; items of other types
     * give a null name, which never matches, and a missing array gives false.
     */
    private boolean hasBorderSide(String str) {
        PdfArray pdfArray = (PdfArray) k().Z(d24.r);
        if (pdfArray != null) {
            ArrayList items = pdfArray.items;
            for (int i = 0; i < items.size(); i++) {
                String name = null;
                if (i < items.size()) {
                    Object item = items.get(i);
                    if (item instanceof d24) {
                        name = ((d24) item).b;
                    }
                }
                if (str.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public PdfRectangle getBorderSpec() {
        PdfArray pdfArray = (PdfArray) k().Z(d24.u);
        // Null when no array is stored under d24.u.
        if (pdfArray != null) {
            return new PdfRectangle(pdfArray);
        }
        return null;
    }

    public String getLineStyle() {
        return k().N0(d24.w6);
    }

    public String getLineColor() {
        return k().N0(d24.C6);
    }

    public boolean hasBottomBorder() {
        return hasBorderSide("Bottom");
    }

    public boolean hasLeftBorder() {
        return hasBorderSide("Left");
    }

    public boolean hasRightBorder() {
        return hasBorderSide("Right");
    }

    public boolean hasTopBorder() {
        return hasBorderSide("Top");
    }
}
