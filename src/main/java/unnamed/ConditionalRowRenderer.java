/*
 * Composable lambda that draws one section title inside a flow row for a pager, marking it
 * selected when the stored index $canNavigateNext equals the pager's current page. The click
 * handler is a LaunchCoroutineTask built from the captured scope, pager state and index, kept in
 * the composer's remembered slot so it is rebuilt only when one of those three changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

public final class ConditionalRowRenderer implements Function3 {
    public final int $canNavigateNext;
    public final PagerState $focusRequester;
    public final SectionItem $currentPageStartAbsoluteOffset;
    public final CoroutineScope $modifier;

    public ConditionalRowRenderer(int i, PagerState pagerState, SectionItem sectionItem, CoroutineScope coroutineScope3) {
        this.$canNavigateNext = i;
        this.$focusRequester = pagerState;
        this.$currentPageStartAbsoluteOffset = sectionItem;
        this.$modifier = coroutineScope3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier FlowRow = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        FlowRow.getClass();
        // The first argument is false only when the changed flags have bit 4 set and bit 0 clear,
        // for example 16 or 18, which lets the composer skip to the group end.
        if (!(composer.shouldExecute((intValue & 17) != 16, intValue & 1))) {
            composer.skipToGroupEnd();
        } else {
            PagerState pagerState = this.$focusRequester;
            int currentPage = pagerState.getCurrentPage();
            final int i = this.$canNavigateNext;
            boolean selected = i == currentPage;
            String str = this.$currentPageStartAbsoluteOffset.title;
            final CoroutineScope coroutineScope3 = this.$modifier;
            // Bitwise OR makes all three changed checks run every time instead of stopping at the
            // first true one.
            boolean changed = composer.changed(coroutineScope3) | composer.changedInstance(pagerState) | composer.changed(i);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new LaunchCoroutineTask(coroutineScope3, pagerState, i);
                composer.updateRememberedValue(remembered);
            }
            TemplateLibraryComposables.TemplateSectionTitle(48, composer, (Function0) remembered, str, selected, false);
        }
        return Unit.INSTANCE;
    }
}
