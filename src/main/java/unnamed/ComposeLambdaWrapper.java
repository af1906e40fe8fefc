/*
 * A composable three-argument lambda. When its group must run, it emits ShellEchoSheetUI.h with a
 * content lambda built from the captured scope owner, content scope, state and context. Its first
 * argument must be a non-null MutableStateValue but is not otherwise used.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Function3 {
	public final ContentScope contentScope;
	public final ScopeOwner scopeOwner;
	public final Context context;
	public final MutableState state;

	/**
	 * The scope owner comes first and the content scope second, the reverse of the field order.
	 */
	public ComposeLambdaWrapper(ScopeOwner coroutineScope0, ContentScope coroutineScope1, MutableState mutableState0, Context context0) {
		super();
		this.contentScope = coroutineScope1;
		this.scopeOwner = coroutineScope0;
		this.context = context0;
		this.state = mutableState0;
	}

	@Override
	public final Object invoke(Object object0, Object object1, Object object2) {
		MutableStateValue visibleState = (MutableStateValue)object0;
		Composer composer0 = (Composer)object1;
		int changed = (Integer)object2;
		visibleState.getClass();
		// Runs unless changed & 0x11 equals 16; otherwise it skips to the group end.
		if(composer0.shouldExecute((changed & 0x11) != 16, changed & 1)) {
			// 2004079914 keys the remembered content lambda, and 6 is the flag value passed to
			// ShellEchoSheetUI.h.
			ShellEchoSheetUI.h(RememberUtilsKt.c(2004079914, true, new LabelListLambda(this.scopeOwner, this.contentScope, this.state, this.context), composer0), composer0, 6);
		}
		else {
			composer0.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
