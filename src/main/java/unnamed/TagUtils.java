/*
 * Builds a tag from a prefix, a dot and a class name via StringOutlines.builderOf, using u7.j when
 * the class or object is null.
 */
package unnamed;

@Deprecated
public class TagUtils {

   public static String tagFor(String prefix) {
      return tagForClass(prefix, u7.j);
   }

   public static String tagForObject(String prefix, ytl obj) {
      return tagForClass(prefix, obj != null ? obj.getClass() : u7.j);
   }

   public static String tagForClass(String prefix, Class<? extends ytl> cls) {
      Class<? extends ytl> clazz = cls == null ? u7.j : cls;
      return StringOutlines.builderOf(prefix, ".").append(clazz.getName()).toString();
   }
}
