/*
 * Calls a named function from the evaluation context with the given arguments. It logs and returns
 * null when the name is null, empty, unknown or bound to a value that is not a function.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionCallEvaluator extends CommandBase {
    @Override
    public final ScriptValue execute(final String name, final EvaluationContext context, final ArrayList arguments) {
        // Null and empty names are rejected before the lookup, so context.has never sees them.
        if (name == null || name.isEmpty() || !context.has(name)) {
            Logger2.log(MessageBuilder2.concat("Command not found: ", name));
            return null;
        }

        final ScriptValue value = context.get(name);
        if (value instanceof JsFunctionValue) {
            final JsFunctionValue function = (JsFunctionValue) value;
            return function.call(context, arguments);
        }

        Logger2.log(LogFormatter.format("Function ", name, " is not defined"));
        return null;
    }
}
