package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoScreenComposable implements rbh {
    public final q9v placement;
    public final TodoItem item;
    public final bbh onAction;
    public final Context context;
    public final pgd scope;
    public final TodoViewModel viewModel;

    public TodoScreenComposable(q9v placement, TodoItem item, bbh onAction, Context context, pgd scope, TodoViewModel viewModel) {
        this.placement = placement;
        this.item = item;
        this.onAction = onAction;
        this.context = context;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y3k itemScope = (y3k) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        itemScope.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.y(itemScope) ? 4 : 2;
        }
        if (composer.m(intValue & 1, (intValue & 19) != 18)) {
            zxl modifier = y3k.b(itemScope, zxl.a.a, this.placement, 5);
            whl measurePolicy = ws3.d(mc0.a.a, false);
            int hashCode = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materialized = ozc.c(composer, modifier);
            hzc.g0.getClass();
            LayoutNode$a factory = hzc.a.b_3;
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(factory);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer integer = hashCode;
            ixx.b(composer, hzc.a.g, integer);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, materialized);
            TodoItem item = this.item;
            bbh onAction = this.onAction;
            Context context = this.context;
            pgd scope = this.scope;
            TodoViewModel viewModel = this.viewModel;
            TodoComposablesKt.itemContainer(viewModel, scope, context, item, kic.c(572775433, true, new TodoItemContent(item, onAction, context, scope, viewModel), composer), composer);
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
