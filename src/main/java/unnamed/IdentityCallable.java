/*
 * Script function value that, when called, ignores its context and arguments and returns itself.
 */
package unnamed;

import java.util.List;

public final class IdentityCallable extends JsFunctionValue {
   public IdentityCallable(String name) {
      super(name);
   }

   @Override
   public final ScriptValue call(EvaluationContext context, List args) {
      return this;
   }
}
