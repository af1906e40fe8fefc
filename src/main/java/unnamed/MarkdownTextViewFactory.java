/*
 * Creates a selectable, styled MarkdownTextView for the context it is invoked with and renders the
 * captured text into it through markdown.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarkdownTextViewFactory implements Function1 {
    public final Context context;
    public final ldl markdown;
    public final String text;
    public final Function0 onClick;

    public MarkdownTextViewFactory(Context context, ldl markdown, String text, Function0 onClick) {
        this.context = context;
        this.markdown = markdown;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o) {
        // The view is built with the context passed to invoke, while its colors are resolved from
        // the captured context.
        Context viewContext = (Context) o;
        MarkdownTextView textView = new MarkdownTextView(viewContext);
        textView.setTextSize(16.4F);
        textView.setLineSpacing(14.0F, 1.05F);
        textView.setTextIsSelectable(true);
        // Clicks on the view reach onClick through ClickForwarder.
        textView.setOnClickListener(new ClickForwarder(onClick));
        Context context = this.context;
        textView.setHighlightColor(context.getColor(2131099924));
        textView.setTextColor(context.getColor(2131099920));
        // Rendering comes last, after size, spacing and colors are set.
        markdown.c(textView, this.text);
        return textView;
    }
}
