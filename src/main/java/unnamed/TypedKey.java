/*
 * Key that pairs a type descriptor with a string tag; the constructor builds a KeyQuery from the
 * ref's cache and a pair made of the tag and the value descriptor.
 */
package unnamed;

public final class TypedKey<D, V> {

   public final TypeDescriptor2<D> ref;
   public final String tag;
   public final KeyQuery query;

   public TypedKey(TypeDescriptor2<D> aref, TypeDescriptor2<V> avalue, String atag) {
      // A null value descriptor throws NullPointerException before any field is set.
      if(avalue == null) {
         throw null;
      } else {
         this.ref = aref;
         this.tag = atag;
         QueryPair p = new QueryPair(new QueryTerm(atag), new QueryTerm(avalue.descriptor));
         this.query = new KeyQuery(aref.cache, p);
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Only ref and tag take part, so two keys that differ only in value type are equal.
      if(other instanceof TypedKey) {
         TypedKey key = (TypedKey)other;
         if(key.ref.equals(this.ref) && key.tag.equals(this.tag)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      return this.tag.hashCode() * 37 + this.ref.descriptor.hashCode();
   }

   @Override
   public final String toString() {
      // Prints ref, a dot and tag; for example, a ref printing as Note with tag title gives
      // Note.title.
      StringBuilder builder = new StringBuilder();
      builder.append(this.ref);
      builder.append(".");
      builder.append(this.tag);
      return builder.toString();
   }
}
