/*
 * Function that hands a non-null remark string to the captured EventFormState's setRemark,
 * throwing NullPointerException for null, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringForwarder implements Function1 {
    public final EventFormState $presenter;

    public StringForwarder(EventFormState presenter) {
        this.$presenter = presenter;
    }

    @Override
    public final Object invoke(Object remark) {
        String it = (String) remark;
        it.getClass();
        this.$presenter.setRemark(it);
        return Unit.INSTANCE;
    }
}
