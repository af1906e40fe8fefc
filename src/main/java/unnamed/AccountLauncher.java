package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountLauncher implements Function0 {
    public final CoroutineScope scope;

    public final Context context;

    public final NoteRecord session;

    public final String token;

    public final ShellEchoPageItem options;

    public AccountLauncher(final CoroutineScope scope, final Context context, final NoteRecord session, final String token, final ShellEchoPageItem options) {
        this.scope = scope;
        this.context = context;
        this.session = session;
        this.token = token;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        final BackgroundDispatcher backgroundDispatcher = DispatcherHolder.background;
        final IoDispatcher ioDispatcher = IoDispatcher.instance;
        BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT, new NoteTextSaver(this.context, this.session, this.token, this.options, null));
        return Unit.INSTANCE;
    }
}
