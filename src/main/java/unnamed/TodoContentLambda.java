package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoActivity;
import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TodoContentLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public TodoContentLambda(Object instance, int i) {
        this.kind = i;
        this.owner = instance;
    }

    @Override
    public final Object invoke(Object currentComposer, Object changedFlags) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Function2 content = (Function2) owner;
                Composer composer = (Composer) currentComposer;
                int dirty = (Integer) changedFlags;
                // The first argument is false only when the low two bits equal 2 (flags 2, for
                // example), and bit 0 goes along as the second argument; when shouldExecute
                // refuses, the group is skipped.
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ProvidableLocal alphaLocal = ContentAlphaLocals.LOCAL_CONTENT_ALPHA;
                    // On a light theme, a color of luminance 0.8 passes the test and gets alpha
                    // 0.74, while luminance 0.2 gets 0.6; on a dark theme the test becomes
                    // luminance below 0.5.
                    long color = ((CalendarColor) composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
                    // Higher alpha when the content color contrasts with the theme background
                    CompositionLocalProvidersKt.provideCommon(
                            alphaLocal.provides((((ModifierChain) composer.consume(ColorsLocals.LOCAL_COLORS)).isLight()
                                    ? ColorUtils.luminance(color) > 0.5
                                    : ColorUtils.luminance(color) < 0.5) ? 0.74F : 0.6F),
                            RememberUtilsKt.rememberRestartable(-2126650894, true, new ModeAction(content), composer),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TodoActivity activity = (TodoActivity) owner;
                Composer composer = (Composer) currentComposer;
                int dirty = (Integer) changedFlags;
                int stable = TodoActivity.STABLE;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    TodoViewModel viewModel = activity.getViewModel();
                    // Each of the five callbacks goes through the same remember pattern, rebuilt
                    // when the activity changed or its slot is empty and reused otherwise. The
                    // blocks read slots in a fixed order, so reordering or skipping one would hand
                    // callbacks the wrong slots on recomposition.
                    boolean changed = composer.changed(activity);
                    Object firstAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // On first composition the slot returns the empty marker, so an ActivityThunk
                    // with argument 1 is stored; later passes with the same activity reuse it.
                    if (changed || firstAction == empty) {
                        firstAction = new ActivityThunk(activity, 1);
                        composer.updateRememberedValue(firstAction);
                    }
                    Function0 firstCallback = (Function0) firstAction;
                    boolean changed1 = composer.changed(activity);
                    Object navigationAction = composer.rememberedValue();
                    if (changed1 || navigationAction == empty) {
                        navigationAction = new NavigationAction(activity, 2);
                        composer.updateRememberedValue(navigationAction);
                    }
                    Function0 navigationCallback = (Function0) navigationAction;
                    boolean changed2 = composer.changed(activity);
                    Object itemClick = composer.rememberedValue();
                    if (changed2 || itemClick == empty) {
                        itemClick = new TodoItemClickCallback(activity);
                        composer.updateRememberedValue(itemClick);
                    }
                    Function1 itemClickCallback = (Function1) itemClick;
                    boolean changed3 = composer.changed(activity);
                    Object itemCheck = composer.rememberedValue();
                    if (changed3 || itemCheck == empty) {
                        itemCheck = new TodoItemCheckCallback(activity);
                        composer.updateRememberedValue(itemCheck);
                    }
                    Function1 updateTodoChecked = (Function1) itemCheck;
                    boolean changed4 = composer.changed(activity);
                    Object createAction = composer.rememberedValue();
                    if (changed4 || createAction == empty) {
                        createAction = new TodoCreateAction(activity);
                        composer.updateRememberedValue(createAction);
                    }
                    TodoComposablesKt.TodoPage(viewModel, firstCallback, navigationCallback, itemClickCallback,
                            updateTodoChecked, (Function0) createAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
