/*
 * Callback type that receives a TextFieldEditState when it is notified.
 */
package unnamed;

public interface EventListener2 {
   void onEvent(TextFieldEditState state);
}
