package unnamed;

import android.content.Context;

public final class TagApplyCallback implements ThunkCallback {
    public final ThunkCallback $callback;
    public final NoteViewModel2 $this_configureCategory;
    public final Context $context;
    public final TagInfo $view;

    public TagApplyCallback(ThunkCallback callback, NoteViewModel2 viewModel, Context context, TagInfo view) {
        this.$callback = callback;
        this.$this_configureCategory = viewModel;
        this.$context = context;
        this.$view = view;
    }

    @Override
    public final Object invoke(){
        this.$callback.invoke();
        String tag = this.$view.getTag();
        this.$this_configureCategory.confirmRename(this.$context, tag);
        return UnitValue.UNIT;
    }
}
