package unnamed;

import android.content.Context;

public final class ClickActionWrapper implements NullaryFunction {
    public final NullaryFunction $action;
    public final Context $context;
    public final MediaSelector $repository;

    public ClickActionWrapper(NullaryFunction action, MediaSelector mediaSelector, Context context) {
        this.$action = action;
        this.$repository = mediaSelector;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        this.$repository.launchImageCapture(this.$context);
        return UnitValue.UNIT;
    }
}
