package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.glance.todo.SetTodoWidgetCompletedAction;

import java.util.Arrays;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class TodoWidgetContent implements Function3 {
    public final float cornerRadius;
    public final TodoRecord todo;

    /**
     * The constructor's argument order differs from the field order; colorSpec goes into
     * actionState.
     */
    public TodoWidgetContent(float f, TodoRecord todoRecord, float f2, Context context, ColorSpec colorSpec, float f3, long j) {
        this.cornerRadius = f;
        this.todo = todoRecord;
        this.padding = f2;
        this.context = context;
        this.actionState = colorSpec;
        this.spacing = f3;
        this.todoId = j;
    }

    public final float padding;
    public final Context context;
    public final ColorSpec actionState;
    public final float spacing;
    public final long todoId;

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        boxScope.getClass();
        // Starts from a 32-unit size modifier and then applies cornerRadius to it through
        // applySize.
        Modifier2 sizeModifier = DimensionHelper.size(32.0f);
        float f = this.cornerRadius;
        Modifier2 sizedModifier = DimensionHelper.applySize(sizeModifier, f);
        ActionParams.Pair[] pairArr = {new ActionParams.Pair(TodoLauncherUi.TODO_ID_KEY, this.todo.getId()), new ActionParams.Pair(TodoLauncherUi.TODO_UID_KEY, this.todo.getUid()), new ActionParams.Pair(TodoKeys.TODO_COMPLETED_KEY, Boolean.valueOf(!this.todo.isCompleted()))};
        ComposableLambdaImpl rememberRestartable = RememberUtilsKt.rememberRestartable(1067872846, true, new ActionChipContent(this.todo, this.context, this.actionState), composer);
        // copyOf copies the three pairs before they are passed to PreferencesSnapshots.of.
        LayoutHostKt.Content(ModifierHelper.withAction(sizedModifier, new ComponentAction(SetTodoWidgetCompletedAction.class, PreferencesSnapshots.of((ActionParams.Pair[]) Arrays.copyOf(pairArr, 3)))), ChipShape.DEFAULT, rememberRestartable, composer, 384, 0);
        // The label's size adds 8 to padding, so padding 4 gives 12.
        ContentLayoutComposable.ContentLayout(ModifierUtils.padding(DimensionHelper.applySize(boxScope.matchParentSize(), this.padding + 8), 0.0f, 0.0f, 16.0f, 8.0f, 3), 0, 0, RememberUtilsKt.rememberRestartable(1538872934, true, new DateLabelComposable(this.cornerRadius, this.todo, this.actionState, this.context, this.spacing, this.todoId), composer), composer, 3072, 6);
        return Unit.INSTANCE;
    }
}
