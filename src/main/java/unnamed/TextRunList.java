/*
 * Flattens a DrawingML text paragraph into an iterable list of u8z-wrapped regular runs, built
 * once in the constructor. Line breaks and text fields become new runs that carry the break's or
 * field's run properties. A break gets the text "\n" and a field keeps its own text, so callers
 * see one run type in paragraph order. toString joins the run texts after a bracketed class label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextField;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextLineBreak;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape;

public final class TextRunList implements Iterable<u8z> {

    public final ArrayList runs;
    public final CTShape shape;
    public final CTTextParagraph paragraph;

    public TextRunList(CTTextParagraph p, CTShape s) {
        paragraph = p;
        shape = s;
        runs = new ArrayList();

        // Child elements of any other type are skipped and produce no run.
        for (XmlObject o : p.selectPath("*")) {
            if (o instanceof CTRegularTextRun) {
                CTRegularTextRun r = (CTRegularTextRun) o;
                runs.add(new u8z(r));
            } else if (o instanceof CTTextLineBreak) {
                CTTextLineBreak br = (CTTextLineBreak) o;
                CTRegularTextRun r = CTRegularTextRun.Factory.newInstance();
                r.setRPr(br.getRPr());
                r.setT("\n");
                runs.add(new u8z(r));
            } else if (o instanceof CTTextField) {
                CTTextField f = (CTTextField) o;
                CTRegularTextRun r = CTRegularTextRun.Factory.newInstance();
                r.setRPr(f.getRPr());
                r.setT(f.getT());
                runs.add(new u8z(r));
            }
        }
    }

    @Override
    public Iterator<u8z> iterator() {
        return runs.iterator();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // Appending the Class object writes its toString, as in [class unnamed.TextRunList], ahead
        // of the joined text.
        out.append("[").append(TextRunList.class).append("]");

        StringBuilder text = new StringBuilder();
        for (u8z r : this) {
            text.append(r.a.getT());
        }
        out.append(text.toString());
        return out.toString();
    }
}
