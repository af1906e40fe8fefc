/*
 * Color click handler: it reads a hex color from the supplier, applies it to the note editor, then
 * logs a text_color_click event whose state is the color's name.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextColorClickAction
implements Function0 {
    public final TextEditorAnalytics analytics;
    public final Context context;
    public final NoteEditor store;
    public final Function0 supplier;

    public TextColorClickAction(Function0 thunkCallback, NoteEditor noteEditor, TextEditorAnalytics textEditorAnalytics, Context context) {
        this.supplier = thunkCallback;
        this.store = noteEditor;
        this.analytics = textEditorAnalytics;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The supplier must return a String, otherwise the cast throws before the editor or
        // analytics are touched.
        String color = (String)this.supplier.invoke();
        this.store.setNoteColor(color);
        Map map = Collections.singletonMap("state", AddMarkdownPageKt.colorNameFromHex(color));
        map.getClass();
        // Logging comes after setNoteColor, so an analytics failure cannot undo the applied color.
        AddMarkdownPageKt.logAnalyticsEvent(this.analytics, this.context, "text_color_click", true, map);
        return Unit.INSTANCE;
    }
}
