/*
 * Callback that first runs the held callback, then asks the NoteViewModel2 to confirm a rename to
 * the tag read from the TagInfo, using the held Context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagApplyCallback implements Function0 {
    public final Function0 $callback;
    public final NoteViewModel2 $this_configureCategory;
    public final Context $context;
    public final TagInfo $view;

    public TagApplyCallback(Function0 callback, NoteViewModel2 viewModel, Context context, TagInfo view) {
        this.$callback = callback;
        this.$this_configureCategory = viewModel;
        this.$context = context;
        this.$view = view;
    }

    @Override
    public final Object invoke(){
        this.$callback.invoke();
        // The tag is read at invocation time, after the callback has run, not when this object is
        // built.
        String tag = this.$view.getTag();
        this.$this_configureCategory.confirmRename(this.$context, tag);
        return Unit.INSTANCE;
    }
}
