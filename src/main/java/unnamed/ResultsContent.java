/*
 * Composes a widget body from values captured at construction: a padded header column, a padded
 * static row, then one body chosen from widget state. The body is a status chip, a notice box, an
 * empty-state icon sized to the space left, or a list. The list content object is remembered and
 * rebuilt only when one of its inputs changes.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ResultsContent implements Function3 {
    public final float insetDp;
    public final IconSpec modifier;
    public final TodoWidgetSnapshot state;
    public final WidgetState results;
    public final long size;
    public final List entries;
    public final LinkedHashMap entryIndex;
    public final Context context;
    public final int index;

    /**
     * Stores each captured value unchanged; invoke reads them on every composition.
     */
    public ResultsContent(float insetDp, IconSpec modifier, TodoWidgetSnapshot state, WidgetState results, long size, List entries, LinkedHashMap entryIndex, Context context, int index) {
        this.insetDp = insetDp;
        this.modifier = modifier;
        this.state = state;
        this.results = results;
        this.size = size;
        this.entries = entries;
        this.entryIndex = entryIndex;
        this.context = context;
        this.index = index;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // scopeArg must be a Transformer and composerArg a Composer, otherwise the casts throw
        // ClassCastException.
        Transformer transformer = (Transformer) scopeArg;
        Composer composer = (Composer) composerArg;
        Modifier2.Empty empty = Modifier2.Empty.INSTANCE;
        Modifier2 fullWidth = DimensionHelper.fillWidth(empty);
        // The header height comes from minWidgetWidth(insetDp); the empty-state height below
        // subtracts this same value.
        Modifier2 headerModifier = DimensionHelper.withHeight(fullWidth, TodoWidgetData.minWidgetWidth(this.insetDp));
        IconSpec modifier = this.modifier;
        // The header gets 16 dp of leading padding and receives results, context, state, the icon
        // spec and index.
        ColumnHost.Content(PaddingHelper.paddingEdges(ModifierHelper.withSpec(headerModifier, modifier), 16.0f, 0.0f, 0.0f, 0.0f, 14), 0, 1, RememberUtilsKt.composable(-1719074321, true, new HeaderContent(this.results, this.context, this.state, modifier, this.index), composer), composer, 3072, 2);
        LayoutHostKt.Content(PaddingHelper.paddingSymmetric(DimensionHelper.fillWidth(empty), 16.0f, 0.0f), null, StaticContent.CONTENT, composer, 384, 2);
        // The branches are tested in order: showStatus wins over showNotice, and either wins over
        // empty results, so the list shows only when both flags are false and items is non-empty.
        if (this.state.showStatus) {
            // Each branch opens a replace group with its own key and closes it before returning,
            // so the composer can tell the branches apart when the chosen one changes between
            // compositions.
            composer.startReplaceGroup(838066158);
            LayoutHostKt.Content(transformer.transform(DimensionHelper.fillWidth(empty)), ChipShape.DEFAULT, RememberUtilsKt.composable(-89985926, true, new StatusContent(this.context), composer), composer, 384, 0);
            composer.endReplaceGroup();
        } else if (this.state.showNotice) {
            composer.startReplaceGroup(838379320);
            LayoutHostKt.Content(PaddingHelper.paddingAll(ModifierHelper.withSpec(transformer.transform(DimensionHelper.fillWidth(empty)), modifier), 16.0f), null, RememberUtilsKt.composable(-906522703, true, new NoticeContent(this.context), composer), composer, 384, 2);
            composer.endReplaceGroup();
        } else if (this.results.items.isEmpty()) {
            composer.startReplaceGroup(838731294);
            Modifier2 boxModifier = ModifierHelper.withSpec(transformer.transform(DimensionHelper.fillWidth(empty)), modifier);
            // Clamp the empty-state content to the space left beside the padding and below the header.
            float availableWidth = SizeValue.width(this.size) - 32.0f;
            // The 32 dp taken off matches 16 dp of padding on each side; the max with 0 floors
            // negatives, e.g. a 20 dp width gives -12, which becomes 0 before ons.f combines it
            // with 200 dp.
            float width = ((Dp) ons.f(new Dp(200.0f), MathUtils.max(new Dp(availableWidth), new Dp(0.0f)))).a;
            // The height left is the total minus the header height plus 1 dp, floored at 0 the
            // same way and combined with 120 dp.
            float availableHeight = SizeValue.height(this.size) - (TodoWidgetData.minWidgetWidth(this.insetDp) + 1.0f);
            LayoutHostKt.Content(boxModifier, ChipShape.DEFAULT, RememberUtilsKt.composable(1285991090, true, new IconComposable(this.context, width, ((Dp) ons.f(new Dp(120.0f), MathUtils.max(new Dp(availableHeight), new Dp(0.0f)))).a), composer), composer, 384, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(839340847);
            Modifier2 listModifier = transformer.transform(DimensionHelper.fillWidth(empty));
            // Rebuild the list content only when one of its inputs changed.
            boolean changed = composer.changedInstance(this.entries) | composer.changedInstance(this.entryIndex) | composer.changedInstance(this.state) | composer.changed(this.insetDp) | composer.changedInstance(this.results) | composer.changedInstance(this.context) | composer.changedInstance(this.modifier);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel means nothing is remembered yet, so the first composition builds
            // the block even when no input changed.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                ResultsBlock block = new ResultsBlock(this.entries, this.results, this.entryIndex, this.state, this.insetDp, this.context, this.modifier);
                composer.updateRememberedValue(block);
                remembered = block;
            }
            // The remembered value is always the ResultsBlock stored by this group, passed on as
            // the list's content function.
            ComposeSections.Content(listModifier, (Function1) remembered, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
