/*
 * Class with no fields whose only constructor does nothing.
 */
package unnamed;

public final class EmptyHolder20 {

   public EmptyHolder20() {
   
   }
}
