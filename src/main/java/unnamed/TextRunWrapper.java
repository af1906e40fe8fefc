/*
 * Wraps a DrawingML regular text run; toString gives the class's string form in brackets followed
 * by the run's text.
 */
package unnamed;

import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;

public final class TextRunWrapper {
    public final CTRegularTextRun textRun;

    public TextRunWrapper(CTRegularTextRun textRun) {
        this.textRun = textRun;
    }

    @Override
    public final String toString() {
        return "[" + TextRunWrapper.class + "]" + this.textRun.getT();
    }
}
