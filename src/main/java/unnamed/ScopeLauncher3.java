package unnamed;

import android.content.Context;

public final class ScopeLauncher3 implements Function0 {
    public final CoroutineScope2 $scope;
    public final Context $context;
    public final AudioContactEditorState $callback;

    public ScopeLauncher3(CoroutineScope2 $scope, Context $context, AudioContactEditorState $callback) {
        this.$scope = $scope;
        this.$context = $context;
        this.$callback = $callback;
    }

    @Override
    public final Object invoke() {
        ConfirmDialogCoroutine coroutine = new ConfirmDialogCoroutine(this.$context, this.$callback, null);
        BuildersKt.launch(this.$scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
