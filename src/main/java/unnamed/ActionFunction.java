/*
 * Acts as a one-argument callback whose behavior is picked by kind: kind 0 turns a DayOfWeek into
 * a string looked up through the Context from a list of resource ids. Every other kind writes a
 * Boolean to one observable state, first forcing another state to false when that Boolean is true.
 */
package unnamed;

import android.content.Context;

import java.time.DayOfWeek;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    public final Object extra;
    public final int kind;
    public final Object target;

    public ActionFunction(int kind, Object obj, Object extra) {
        this.kind = kind;
        this.target = obj;
        this.extra = extra;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object receiver = this.extra;
        Object source = this.target;
        switch (i) {
            case 0: {
                Context context = (Context) source;
                List list = (List) receiver;
                DayOfWeek week = (DayOfWeek) obj;
                // The list holds one string resource per weekday, Monday first.
                String string = context.getString(((Number) list.get(week.getValue() - 1)).intValue());
                return string;
            }
            default: {
                ObservableState first = (ObservableState) source;
                ObservableState second = (ObservableState) receiver;
                Boolean value = (Boolean) obj;
                // Clearing first before setting second keeps both from being true together, while
                // false leaves first unchanged.
                if (value) {
                    first.setValue(Boolean.FALSE);
                }
                second.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
