/*
 * Abstract contract: stop the controller and expose its current LogRecord.
 */
package unnamed;

public abstract class SessionController {
   public abstract void stop();

   public abstract LogRecord getSession();
}
