package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Launcher that forwards each launch to the launcher held by {@code holder},
 * failing while none has been set.
 */
public final class LauncherResultObserver<I, O> extends ResultLauncher<I> {
    public final LauncherHolder<I> holder;
    public final MutableState target;

    public LauncherResultObserver(LauncherHolder holder, MutableState target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void launch(Object input) {
        // The holder's launcher is read once, so the null check and the launch use the same
        // reference.
        InputLauncher launcher = holder.launcher;
        if (launcher != null) {
            launcher.launch(input);
        } else {
            CoroutineErrors.illegalState("Launcher has not been initialized");
        }
    }
}
