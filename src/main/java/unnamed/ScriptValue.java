/*
 * The common interface for values in a script interpreter. It covers conversion to a string,
 * number, boolean or iterator, copying, and calling named functions. It also holds shared constant
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
   UndefinedValue UNDEFINED = new UndefinedValue();
   NullValue NULL = new NullValue();
   /**
    * Each control-flow marker is one shared instance, named continue, break or return.
    */
   ControlSignal CONTINUE = new ControlSignal("continue");
   ControlSignal BREAK = new ControlSignal("break");
   ControlSignal RETURN = new ControlSignal("return");
   BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
   BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
   JsCallNode EMPTY_STRING = new JsCallNode("");

   ScriptValue copyValue();

   ScriptValue callFunction(String name, EvaluationContext context, ArrayList arguments);

   String getStringValue();

   Double getNumberValue();

   Boolean getBooleanValue();

   Iterator getIterator();
}
