package unnamed;

import android.content.Context;

import java.util.List;

public final class ContentRenderer3 implements SingleParamCallback {
    public final AskContext theme;

    public final List items;

    public final f4m selectedState;

    public final f4m scrollState;

    public final Context context;

    public ContentRenderer3(List list, f4m state, Context context, AskContext theme,
                            f4m scrollState) {
        this.items = list;
        this.selectedState = state;
        this.context = context;
        this.theme = theme;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object o) {
        ComposeScope lazyListScope = (ComposeScope) o;
        List items = this.items;
        if (items.isEmpty()) {
            ComposeScope.addItem(lazyListScope, null, ContentSingletons.content, 3);
        }

        int size = items.size();
        ItemKeyProvider keyItem = new ItemKeyProvider(items, 0);
        ListItemContent itemContent = new ListItemContent(items, this.selectedState, this.context, this.theme,
                this.scrollState);
        ComposeScope.addItems(lazyListScope, size, keyItem,
                new jic(275790689, itemContent, true), 4);
        return UnitValue.UNIT;
    }
}
