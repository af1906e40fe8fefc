package unnamed;

import java.util.List;

public final class ScopedContentInvoker implements pbh {
    public final NoteShareSummaryResponse $selectedTab;
    public final String $editingIndex;
    public final String $command;
    public final List $toolbarButtons;
    public final zah $onAttach;

    public ScopedContentInvoker(NoteShareSummaryResponse summaryResponse, String str, String str2, List list, zah action, int i) {
        this.$selectedTab = summaryResponse;
        this.$editingIndex = str;
        this.$command = str2;
        this.$toolbarButtons = list;
        this.$onAttach = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int changed = pmq.b(1);
        ShareSummaryContent.show(this.$selectedTab, this.$editingIndex, this.$command, this.$toolbarButtons, this.$onAttach, composer, changed);
        return jvx.a;
    }
}
