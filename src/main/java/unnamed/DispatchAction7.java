/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 invokes the target as another
 * Function0; any other value treats the target as a NoteLinkDetailActivity and launches a
 * ParseLinkLauncher coroutine in it. Both branches return Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity;
import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity.ParseLinkLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchAction7 implements Function0 {
    
    /**
     * The target's runtime type must match the kind, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    
    public DispatchAction7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            
            case 0:
            ((Function0)target).invoke();
            return Unit.INSTANCE;
            
            
            default:
            // The activity is used as the CoroutineScope, so the launched job belongs to that
            // activity's scope.
            NoteLinkDetailActivity activity = (NoteLinkDetailActivity)target;
            int i = NoteLinkDetailActivity.BASE_CODE;
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseLinkLauncher(activity, null));
            return Unit.INSTANCE;
        }
    }
}
