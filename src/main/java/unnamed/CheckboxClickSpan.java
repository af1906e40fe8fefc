/*
 * Turns a task marker in rendered text into a clickable checkbox. A click flips the checked flag
 * on the shared TaskMarkerSpan, rewrites the matching marker line in a copy of the source text,
 * and passes the new text and state to onToggle. updateDrawState colours the span from that same
 * flag, so its look follows each toggle once the view redraws.
 */
package unnamed;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxClickSpan extends ClickableSpan {
    /**
     * Expected to be a TaskMarkerSpan; it is cast on each click and each draw, and its checked
     * flag is shared with the other spans built for the same marker.
     */
    public final Object checkable;
    /**
     * Source text the rendered TextView was built from; each click edits one line of a copy and
     * hands that copy to onToggle, leaving this field as it was built.
     */
    public final String text;
    public final Function2<String, Boolean, Unit> onToggle;
    public final int checkedColor;
    public final int uncheckedColor;

    public CheckboxClickSpan(Object obj, String str, Function2<? super String, ? super Boolean, Unit> function2, int i, int i2) {
        this.checkable = obj;
        this.text = str;
        this.onToggle = (Function2<String, Boolean, Unit>) function2;
        this.checkedColor = i;
        this.uncheckedColor = i2;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException right away when view is null.
        view.getClass();
        TaskMarkerSpan taskSpan = (TaskMarkerSpan) this.checkable;
        // The flag is flipped before the text is rewritten, so the callback below receives the new
        // state.
        boolean z = !taskSpan.checked;
        taskSpan.checked = z;
        // The cast assumes the span sits in a TextView whose text is Spanned; any other view or
        // text type throws ClassCastException.
        TextView textView = (TextView) view;
        ScaleKeyframes scaleKeyframes = ChatCards.INSTANCE;
        CharSequence text = textView.getText();
        text.getClass();
        Spanned spanned = (Spanned) text;
        int spanStart = spanned.getSpanStart(taskSpan);
        String str = this.text;
        // getSpanStart returns -1 when the span is not in the text; in that case the source text
        // is passed on unchanged.
        if (spanStart >= 0) {
            String substring = spanned.subSequence(0, spanStart).toString();
            // Index of the line holding the clicked task marker
            int lineIndex = 0;
            // Counting the newlines before the span gives its zero-based line, e.g. text "a\nb\n-
            // [ ] c" with the marker at offset 4 gives lineIndex 2; this matches the source only
            // when the rendered text keeps its line breaks.
            for (int k = 0; k < substring.length(); k++) {
                if (substring.charAt(k) == '\n') {
                    lineIndex++;
                }
            }
            Iterable lines = (Iterable) StringUtils2.splitLines(str);
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(lines, 10));
            int index = 0;
            for (Object line : lines) {
                int next = index + 1;
                // Guards against the counter wrapping negative after more than Integer.MAX_VALUE
                // lines.
                if (index < 0) {
                    IndexChecks.indexOverflow();
                    throw null;
                }
                String str2 = (String) line;
                // Only the line at lineIndex is rewritten; the pattern "- \[([ x])\]" matches an
                // unchecked or checked marker, and SwitchedAction2, given the marker span,
                // supplies the replacement.
                if (index == lineIndex) {
                    str2 = new FileConstants("- \\[([ x])\\]").replace(new SwitchedAction2(taskSpan, 0), str2);
                }
                list.add(str2);
                index = next;
            }
            // The lines are rejoined with "\n" to form the text handed to onToggle.
            str = CollectionUtils2.joinToString(list, "\n", null, null, null, 62);
        }
        Function2<String, Boolean, Unit> function2 = this.onToggle;
        Boolean valueOf = Boolean.valueOf(taskSpan.checked);
        function2.invoke(str, valueOf);
        // Forces a redraw so this span and CheckedStrikeSpan repaint from the new flag.
        view.invalidate();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        super.updateDrawState(textPaint);
        // The colour is read from the shared flag at every draw; underline is turned off after the
        // ClickableSpan default has turned it on.
        if (((TaskMarkerSpan) this.checkable).checked) {
            textPaint.setColor(this.checkedColor);
        } else {
            textPaint.setColor(this.uncheckedColor);
        }
        textPaint.setUnderlineText(false);
    }
}
