package unnamed;

import android.content.Context;

import java.util.List;

public final class ListContentFunction implements SingleParamCallback {
    public final List items;
    public final String title;
    public final SingleParamCallback contentFunction;
    public final Context context;

    public ListContentFunction(List items, String title, SingleParamCallback contentFunction, Context context) {
        this.items = items;
        this.title = title;
        this.contentFunction = contentFunction;
        this.context = context;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope) {
        LazyListScope $this$LazyColumn = (LazyListScope) scope;
        $this$LazyColumn.getClass();
        ItemSelector selector = new ItemSelector();
        List list = this.items;
        $this$LazyColumn.items(list.size(), new ItemRenderer(selector, list), new ItemKeyProvider(list), new ComposableLambdaImpl(2039820996, new RecordItemComposable(list, this.title, this.contentFunction, this.context), true));
        return UnitValue.UNIT;
    }
}
