/*
 * Accepts only a NoteDetailSmartCardMarkdown and throws on null or any other type. Otherwise it
 * does nothing and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NoOpInvoker2 implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((NoteDetailSmartCardMarkdown) obj).getClass();
        return null;
    }
}
