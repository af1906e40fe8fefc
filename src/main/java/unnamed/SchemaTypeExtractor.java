package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaProperty;

/**
 * A {@link Function} that returns the schema type of a {@link SchemaProperty}.
 */
public final class SchemaTypeExtractor implements Function {
  @Override
  public final Object apply(Object schemaProperty) {
    // Any argument that is not a SchemaProperty throws ClassCastException.
    return ((SchemaProperty) schemaProperty).getType();
  }
}
