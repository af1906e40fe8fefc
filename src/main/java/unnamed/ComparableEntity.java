/*
 * Orders entities first by the fully qualified name of their runtime class, and uses
 * compareSameClass only between instances of exactly the same class.
 */
package unnamed;

public abstract class ComparableEntity implements LabeledItem, Comparable<ComparableEntity> {
   public abstract String getLabel();

   @Override
   public final int compareTo(ComparableEntity other) {
      Class class1 = this.getClass();
      Class class2 = other.getClass();
      int result;
      if(class1 != class2) {
         result = class1.getName().compareTo(class2.getName());
      } else {
         result = this.compareSameClass(other);
      }

      return result;
   }

   /**
    * Called only when both objects share one runtime class, so an implementation may cast other to
    * its own type.
    */
   public abstract int compareSameClass(ComparableEntity other);
}
