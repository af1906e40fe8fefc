/*
 * Renders one lazy-list item as a template section title. The item shows as selected when its
 * index equals scope.k(), is highlighted as the section says, and uses the section title or an
 * empty string when the title is null. The click action is a SelectIndexAction kept in composer
 * memory. It is rebuilt only when the coroutine scope, the spacing object or the index changes, so
 * recompositions reuse it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ComposeStepAction implements Function3 {
    public final int index;
    public final SizedSpacing scope;
    public final TemplateSection config;
    public final CoroutineScope modifier;

    public ComposeStepAction(int i, SizedSpacing sizedSpacing, TemplateSection section, CoroutineScope coroutineScope3) {
        this.index = i;
        this.scope = sizedSpacing;
        this.config = section;
        this.modifier = coroutineScope3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        itemScope.getClass();
        // The body is skipped when the change flags report no changed inputs and skipping is
        // allowed (masked value 16); otherwise it runs.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            SizedSpacing sizedSpacing = scope;
            int current = sizedSpacing.k();
            int position = index;
            boolean selected = position == current;
            TemplateSection section = config;
            boolean highlighted = section.highlighted;
            String str = section.title;
            if (str == null) {
                str = "";
            }
            boolean changed = composer.changedInstance(modifier) | composer.changed(sizedSpacing) | composer.changed(position);
            Object remembered = composer.rememberedValue();
            // A new action is also made when nothing has been remembered yet.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectIndexAction(modifier, sizedSpacing, position);
                composer.updateRememberedValue(remembered);
            }
            TemplateLibraryComposables.TemplateSectionTitle(0, composer, (Function0) remembered, str, selected, highlighted);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
