/*
 * Pairs a cell format from a StylesTable with its optional parent cell-style format. The key's
 * identity is the cell format's XML text; parentXf and styles play no part in it.
 */
package unnamed;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;

public final class CellStyleKey {
    public final StylesTable styles;
    public final CTXf cellXf;
    public final CTXf parentXf;

    public CellStyleKey(
            int xfIndex,
            int parentIndex,
            StylesTable styles) {
        this.styles = styles;
        cellXf = (CTXf) styles.cellXfs.get(xfIndex);
        CTXf parentXfOrNull;
        // A parentIndex of -1 means there is no parent. An index past the end of cellStyleXfs also
        // gives a null parent instead of an exception; the cellXfs lookup has no such guard.
        if (parentIndex == -1) {
            parentXfOrNull = null;
        } else {
            try {
                parentXfOrNull = (CTXf) styles.cellStyleXfs.get(parentIndex);
            } catch (IndexOutOfBoundsException e) {
                parentXfOrNull = null;
            }
        }
        parentXf = parentXfOrNull;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CellStyleKey)) {
            return false;
        }
        CellStyleKey other = (CellStyleKey) obj;
        // Comparing the XML text makes two keys with identical cellXf content equal, even when
        // their indexes or tables differ.
        return cellXf.toString().equals(other.cellXf.toString());
    }

    @Override
    public int hashCode() {
        return cellXf.toString().hashCode();
    }
}
