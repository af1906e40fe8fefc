/*
 * Function1 whose behaviour is fixed by kind. Kind 0 turns a Pair of strings into an HTML div of
 * class row holding two spans. Any other kind null-checks a String and returns Unit. Arguments of
 * the wrong type fail with ClassCastException.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowHtmlFormatter implements Function1 {
    public final int kind;

    public RowHtmlFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Pair pair = (Pair) obj;
                    pair.getClass();
                    return StringConcat.join("<div class='row'><span>", (String) pair.getFirst(), "</span><span>",
                            FormatUtils.escapeHtml((String) pair.getSecond()), "</span></div>");
                }
            default:
                {
                    ((String) obj).getClass();
                    return Unit.INSTANCE;
                }
        }
    }
}
