/*
 * Wraps a string in parentheses, so "a+b" becomes "(a+b)"; null throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ParenthesizeFunction implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        return "(" + str + ")";
    }
}
