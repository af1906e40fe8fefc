/*
 * A key that carries an identifier, a type and optional and repeated flags, with the identifier
 * checked at construction. It also holds a 64-bit mask with up to five bits set, taken from the
 * identity hash. Values are written under the identifier through a ValueWriter, either one at a
 * time or drained from an iterator, and toString renders the class name, identifier and type name.
 */
package unnamed;

import java.util.Iterator;

public class NamedKey {
  public final String identifier;
  public final Class type;
  public final boolean optional;
  public final boolean repeated;
  public final long bits;

  public NamedKey(String identifier, Class type, boolean optional, boolean repeated) {
    // An empty identifier throws StringIndexOutOfBoundsException here, before any validation runs.
    char first = identifier.charAt(0);
    if (first < 'a' || first > 'z') {
      if (first < 'A' || first > 'Z') {
        Logger2.fail("identifier must start with an ASCII letter: ".concat(identifier));
        throw null;
      }
    }
    for (int i = 1; i < identifier.length(); i++) {
      char ch = identifier.charAt(i);
      if ((ch < 'a' || ch > 'z') && ((ch < 'A' || ch > 'Z') && ((ch < '0' || ch > '9') && ch != '_'))) {
        Logger2.fail("identifier must contain only ASCII letters, digits or underscore: ".concat(identifier));
        throw null;
      }
    }
    this.identifier = identifier;
    this.type = type;
    this.optional = optional;
    this.repeated = repeated;
    // Five bits picked from successive 6-bit slices of the identity hash.
    int hash = System.identityHashCode(this);
    long mask = 0;
    for (int i = 0; i < 5; i++) {
      // The five bit positions can coincide, so the mask has between one and five bits set; for
      // example, a hash of 0 sets only bit 0.
      mask |= 1L << (hash & 63);
      hash >>>= 6;
    }
    this.bits = mask;
  }

  public void writeAll(Iterator iterator, ValueWriter writer) {
    while (iterator.hasNext()) {
      writeOne(iterator.next(), writer);
    }
  }

  public void writeOne(Object value, ValueWriter writer) {
    writer.write(value, this.identifier);
  }

  @Override
  public final String toString() {
    String name = getClass().getName();
    String typeName = this.type.getName();
    StringBuilder builder = new StringBuilder(this.identifier.length() + (name.length() + 1) + 1 + typeName.length() + 1);
    StringBuilderOps.appendAll(builder, name, "/", this.identifier, "[");
    return StringBuilderResults.appendAndBuild(builder, typeName, "]");
  }
}
