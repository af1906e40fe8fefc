/*
 * Text node whose name is "#text"; toString delegates to u(), and clone goes through K_2. v writes
 * the text through Escaper.b, choosing from the output settings and the surrounding nodes whether
 * to normalise, skip, indent or trim it. w writes nothing.
 */
package unnamed;

import java.io.IOException;

public class xmw extends dck {
    public xmw(String text) {
        this.d = text;
    }

    /**
     * True only for a non-empty builder ending in a space: "a " gives true, "" gives false.
     */
    public static boolean L(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    public xmw K_2() {
        return (xmw) super.i_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return K_2();
    }

    @Override
    public idm i_4() {
        return K_2();
    }

    @Override
    public String r() {
        return "#text";
    }

    @Override
    public final String toString() {
        return u();
    }

    // Writes the text, normalising and trimming whitespace when pretty-printing outside block containers
    @Override
    public void v(Appendable appendable, int i, Document2.OutputSettings2 outputSettings) throws IOException {
        boolean prettyPrint = outputSettings.prettyPrint;
        idm node = this.a_4;
        Paragraph paragraph = node instanceof Paragraph ? (Paragraph) node : null;
        boolean trimTrailing = true;

        // it's prettyprint and not in a block container
        boolean normalise = prettyPrint && !Paragraph.isBlockContainer(node);

        boolean parentIsBlock = paragraph != null && (paragraph.d.d || paragraph.d.e);

        boolean stripLeading;
        if (normalise) {
            // Leading strip applies when parentIsBlock holds and b_3 is 0, or whenever a_4 is a
            // Document2.
            stripLeading = parentIsBlock && this.b_3 == 0 || this.a_4 instanceof Document2;
            // trimTrailing stays true only when parentIsBlock holds and q() is null; otherwise it
            // is cleared.
            if (!parentIsBlock || q() != null) {
                trimTrailing = false;
            }
            idm prev = q();
            idm next = z();
            boolean isBlank = kiv.e(G());
            // Blank text produces no output at all when any one of these conditions on prev or
            // next holds.
            if ((prev instanceof Paragraph && ((Paragraph) prev).W(outputSettings) || prev instanceof xmw && kiv.e(((xmw) prev).G()) || next instanceof Paragraph && (((Paragraph) next).d.d || next.p(""))) && isBlank) {
                return;
            }
            // An indent is written through idm.o before the text in either of these cases.
            if (next == null && paragraph != null && paragraph.d.e && !isBlank || next != null && next.p("")) {
                idm.o(appendable, i, outputSettings);
            }
        } else {
            stripLeading = false;
            trimTrailing = false;
        }

        // Outside normalising, both strip flags reach Escaper.b as false, so the text is written
        // without leading or trailing trimming.
        Escaper.b(appendable, G(), outputSettings, false, normalise, stripLeading, trimTrailing);
    }

    @Override
    public void w(Appendable appendable, int i, Document2.OutputSettings2 outputSettings) throws IOException {
    }
}
