/*
 * Serializer2 singleton for ShapeMessage. Its static block registers a descriptor built from
 * nested PropertyChain.wrap and TagChain.tag calls.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ShapeEncoder implements Serializer2 {
    
    public static final ShapeEncoder INSTANCE = new ShapeEncoder();
    
    static {
        Class<Shape> firstType = Shape.class;
        Class<Shape> secondType = Shape.class;
        Class<Shape> thirdType = Shape.class;
        Class<Shape> fourthType = Shape.class;
        // Built inside out: TagSeed(1) is wrapped with firstType and tagged 2, then wrapped with
        // secondType and tagged 4, thirdType and 5, fourthType and 6. A final wrap with
        // Shape.class completes it before registration.
        Descriptors.register(PropertyChain.wrap(Shape.class,
                TagChain.tag(PropertyChain.wrap(fourthType, TagChain.tag(PropertyChain.wrap(thirdType, TagChain.tag(PropertyChain.wrap(secondType, TagChain.tag(PropertyChain.wrap(firstType, new TagSeed(1)), 2)), 4)), 5)), 6)));
    }
    
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ShapeMessage above = (ShapeMessage) obj;
        ValueWriter writer = (ValueWriter) obj2;
        
        throw null;
    }
}
