/*
 * A two-argument callback that renders a titled block through ITextStyle.render using six values
 * captured at construction. invoke treats its first argument as the ComposeContext, ignores the
 * second, and derives the changed mask with ChangedFlags.update from a fixed constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedEffect implements BiParamCallback {
    public final Function0 $style;
    public final Function0 $content;
    public final ComposeOptions $header;
    public final Function0 $isLoading;
    public final Function0 $isTitle;
    public final String $title;

    public ScopedEffect(String title, ComposeOptions header, Function0 style, Function0 isLoading, Function0 content, Function0 isTitle, int flags) {
        this.$title = title;
        this.$header = header;
        this.$style = style;
        this.$isLoading = isLoading;
        this.$content = content;
        this.$isTitle = isTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type throws ClassCastException.
        ComposeContext composer = (ComposeContext) obj;
        int changed = ChangedFlags.update(196609);
        ITextStyle.render(this.$title, this.$header, this.$style, this.$isLoading, this.$content, this.$isTitle, composer, changed);
        return Unit.INSTANCE;
    }
}
