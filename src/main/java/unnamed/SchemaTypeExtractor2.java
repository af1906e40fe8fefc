/*
 * Maps a SchemaType.Ref to the SchemaType it refers to through getComponent; any other argument
 * fails the cast.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaType;

public final class SchemaTypeExtractor2 implements Function {

    @Override
    public Object apply(final Object ref) {
        var schemaRef = (SchemaType.Ref) ref;
        return (SchemaType) schemaRef.getComponent();
    }
}
