/*
 * A runtime instance of the ProtobufField annotation type that carries only a tag, with the
 * integer encoding always DEFAULT. equals, hashCode and toString are written out by hand so that
 * the instance behaves like an annotation value.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements ProtobufField {
  /** The generated proto tag. */
  public final int tag;

  /** Constructs a Protobuf annotation. */
  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  @Override
  public final Class<? extends Annotation> annotationType() {
    return ProtobufField.class;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ProtobufField)) {
      return false;
    }
    ProtobufField that = (ProtobufField) other;
    // Equal to any ProtobufField with the same tag and DEFAULT encoding, including one obtained by
    // reflection, not only to other ProtobufAnnotation objects.
    return this.tag == that.tag() && ProtobufField.Encoding.DEFAULT.equals(that.intEncoding());
  }

  @Override
  public final int hashCode() {
    // The tag and the encoding's hash are each XORed with a fixed constant, and the two results
    // are added.
    return (this.tag ^ 0xde0d66)
        + (ProtobufField.Encoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public final int tag() {
    return this.tag;
  }

  @Override
  public final ProtobufField.Encoding intEncoding() {
    return ProtobufField.Encoding.DEFAULT;
  }

  @Override
  public final String toString() {
    // The text is built from the tag and the fixed DEFAULT encoding.
    return "@com.google.firebase.encoders.proto.Protobuf"
        + "("
        + "tag="
        + tag
        + "intEncoding="
        + ProtobufField.Encoding.DEFAULT
        + ")";
  }
}
