package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchAction3 implements Function0 {
    public final CoroutineScope $scope;
    public final NoteViewModel2 $state;

    public ScopeLaunchAction3(CoroutineScope coroutineScope, NoteViewModel2 noteViewModel2) {
        this.$scope = coroutineScope;
        this.$state = noteViewModel2;
    }

    @Override
    public final Object invoke() {
        ow3.c(this.$scope, null, null, new TitleAscEffect(null, this.$state), 3);
        return Unit.INSTANCE;
    }
}
