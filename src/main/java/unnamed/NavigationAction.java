package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity;
import com.lorleto.prirelia.common.ui.todo.TodoActivity;
import com.lorleto.prirelia.common.ui.todo.TodoCardHistoryActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;

    public final Object target;

    public NavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState mutableState = (MutableState) target;
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1: {
                // The activity serves both as the Context that starts the screen and as the
                // package context for the Intent.
                Context ringConnectActivity = (RingConnectActivity) target;
                ringConnectActivity.startActivity(new Intent(ringConnectActivity, RingOtaCenterActivity.class));
                return Unit.INSTANCE;
            }
            default: {
                Context todoActivity = (TodoActivity) target;
                todoActivity.startActivity(new Intent(todoActivity, TodoCardHistoryActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
