/*
 * Creates its instance on the first getInstance call and reuses it afterwards; the synchronized
 * getter stops concurrent first calls from creating two.
 */
package unnamed;

public abstract class LazyHolder2 {
   public LazyInstance instance;

   public abstract LazyInstance createInstance();

   public final synchronized LazyInstance getInstance() {
      if(this.instance == null) {
         this.instance = this.createInstance();
      }

      return this.instance;
   }
}
