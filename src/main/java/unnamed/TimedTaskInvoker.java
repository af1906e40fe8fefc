/*
 * Replays one ConnectorComponentsKt.CredentialFieldInput call, with the captured field, label and
 * change callback, each time it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedTaskInvoker implements Function2 {
    public final CredentialField field;
    public final String label;
    public final Function1 onChange;

    public TimedTaskInvoker(CredentialField field, String label, Function1 singleParamCallback, int i) {
        this.field = field;
        this.label = label;
        this.onChange = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The flags always come from updateChangedFlags(1), whatever the second invoke argument
        // holds, so every replay passes the same value.
        ConnectorComponentsKt.CredentialFieldInput(this.field, this.label, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
