/*
 * A script function value that returns itself on every call, ignoring context and arguments.
 */
package unnamed;

import java.util.List;

public final class IdentityStub extends JsFunctionValue {
    @Override
    public final ScriptValue call(EvaluationContext context, List args) {
        return this;
    }

    public IdentityStub(String str) {
        super(str);
    }
}
