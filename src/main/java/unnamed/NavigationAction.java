package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity;
import com.lorleto.prirelia.common.ui.todo.TodoActivity;
import com.lorleto.prirelia.common.ui.todo.TodoCardHistoryActivity;

public final class NavigationAction implements zah {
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
                f4m mutableState = (f4m) target;
                mutableState.setValue(Boolean.TRUE);
                return jvx.a;
            case 1: {
                Context ringConnectActivity = (RingConnectActivity) target;
                ringConnectActivity.startActivity(new Intent(ringConnectActivity, RingOtaCenterActivity.class));
                return jvx.a;
            }
            default: {
                Context todoActivity = (TodoActivity) target;
                todoActivity.startActivity(new Intent(todoActivity, TodoCardHistoryActivity.class));
                return jvx.a;
            }
        }
    }
}
