/*
 * Member access for objects in a small script evaluator: members can be tested, read and written
 * by name. invokeMethod dispatches a call node against such an object. A member holding a function
 * value is called with the arguments; a missing member is handled only when the call is
 * hasOwnProperty.
 */
package unnamed;

import java.util.ArrayList;

public interface JsFunctionHost {
    boolean hasMember(String name);

    ScriptValue getMember(String name);

    void putMember(String name, ScriptValue value);

    static ScriptValue invokeMethod(JsFunctionHost host, JsCallNode member, EvaluationContext context, ArrayList<ScriptValue> args) {
        String name = member.name;
        // Own members are checked first, so a member named hasOwnProperty shadows the built-in.
        if (host.hasMember(name)) {
            ScriptValue value = host.getMember(name);
            if (value instanceof JsFunctionValue) {
                return ((JsFunctionValue) value).call(context, args);
            }
            // A member that exists but is not a function is reported through Logger2.report, and
            // the call then yields null.
            Logger2.report(StringConcat.concat(name, " is not a function"));
            return null;
        } else if ("hasOwnProperty".equals(name)) {
            JsArgumentChecker.checkArgCount("hasOwnProperty", 1, args);
            // The function-member path hands args to call unchanged, but this path evaluates the
            // first argument itself and tests its string value as a member name.
            ScriptValue stringKey = context.evaluator.evaluate(context, args.get(0));
            if (host.hasMember(stringKey.getStringValue())) {
                return ScriptValue.TRUE;
            } else {
                return ScriptValue.FALSE;
            }
        } else {
            Logger2.report(KeyBuilder2.join("Object has no function ", name));
            return null;
        }
    }
}
