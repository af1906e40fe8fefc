package unnamed;

import android.content.Context;

public final class ToggleCardLambda implements pbh {
    public final f4m expanded;
    public final Context context;
    public final f4m contentState;
    public final SearchFilter searchFilter;
    public final bbh firstCallback;
    public final FilterState filterState;
    public final bbh secondCallback;

    public ToggleCardLambda(FilterState filterState, SearchFilter searchFilter, bbh firstCallback, bbh secondCallback, f4m expanded, f4m contentState, Context context) {
        this.expanded = expanded;
        this.context = context;
        this.contentState = contentState;
        this.searchFilter = searchFilter;
        this.firstCallback = firstCallback;
        this.filterState = filterState;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int changed = (Integer) obj2;
        // When m() returns false, f() is called and the popup is not rebuilt.
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            f4m expanded = this.expanded;
            // expanded is read on every call, so the shown state follows its current value.
            boolean zBooleanValue = (Boolean) expanded.getValue();
            Object objP = composer.p();
            // Created only when the slot is empty and then reused. Unlike the handlers keyed on
            // their inputs, it is never rebuilt.
            if (objP == pzc.a.a) {
                objP = new ThunkRunner(expanded, 1);
                composer.G(objP);
            }
            // A new SyncFilterContent is built on each call from the current fields, and expanded
            // is passed along with them.
            il0.a(zBooleanValue, (zah) objP, androidx.compose.foundation.layout.b.s(zxl.a.a, 220.0F, 300.0F), 0L, null, null, kic.c(793275700, true, new SyncFilterContent(this.filterState, this.searchFilter, this.firstCallback, this.secondCallback, this.contentState, expanded, this.context), composer), composer, 1573296, 56);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
