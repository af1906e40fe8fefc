/*
 * Builds a selectable text view for a given context from the captured size, gravity, weight,
 * selection and touch flags, then fills it through a span applier and applies query highlighting,
 * match highlighting and colors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import kotlin.jvm.functions.Function1;

public final class StyledTextViewFactory implements Function1 {
    public final int textColor;
    public final int gravity;
    public final int highlightColor;
    public final Context context;
    public final SpanApplier spanApplier;
    public final Integer matchColor;
    public final String text;
    public final String matchQuery;
    public final boolean caseSensitive;
    public final float textSize;
    public final boolean bold;
    public final boolean selectable;
    public final boolean touchable;
    public final String highlightQuery;

    public StyledTextViewFactory(float textSize, int gravity, boolean bold, boolean selectable, boolean touchable, SpanApplier spanApplier, String text, String highlightQuery, int highlightColor, int textColor, String matchQuery, boolean caseSensitive, Integer matchColor, Context context) {
        this.textSize = textSize;
        this.gravity = gravity;
        this.bold = bold;
        this.selectable = selectable;
        this.touchable = touchable;
        this.spanApplier = spanApplier;
        this.text = text;
        this.highlightQuery = highlightQuery;
        this.highlightColor = highlightColor;
        this.textColor = textColor;
        this.matchQuery = matchQuery;
        this.caseSensitive = caseSensitive;
        this.matchColor = matchColor;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context fails here before any view is created.
        context.getClass();
        SelectableTextView textView = new SelectableTextView(context);
        ChatCards.ScaleKeyframes m = ChatCards.INSTANCE;
        // This size in scaled pixels is replaced below by textSize in raw pixels, since unit 0 is
        // TypedValue.COMPLEX_UNIT_PX.
        textView.setTextSize(16.4f);
        // Adds 14 pixels of extra line spacing and multiplies line height by 1.05.
        textView.setLineSpacing(14.0f, 1.05f);
        textView.setTextSize(0, textSize);
        textView.setGravity(gravity);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? 1 : 0));
        textView.setTextIsSelectable(selectable);
        // Long-press follows selectability, so a non-selectable view does not respond to long
        // presses.
        textView.setLongClickable(selectable);
        textView.setClickable(false);
        if (touchable) {
            // The listener gets the captured context, not the one passed to invoke.
            textView.setOnTouchListener(new ContextTouchListener(this.context));
        }
        // The text reaches the view only through spanApplier; the highlight and color steps that
        // follow act on the view after it.
        spanApplier.applyTo(textView, text);
        AskComposablesKt.highlightText(textView, highlightQuery);
        // Both colors are resource ids resolved against the invoke context.
        textView.setHighlightColor(context.getColor(highlightColor));
        textView.setTextColor(context.getColor(textColor));
        AskComposablesKt.highlightMatches(textView, matchQuery, caseSensitive, matchColor);
        return textView;
    }
}
