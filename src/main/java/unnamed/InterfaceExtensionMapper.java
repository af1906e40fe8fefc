/*
 * Function adapter that casts its argument to a parser AST Node and returns what
 * InterfaceExtensionImpl.e gives for it.
 */
package unnamed;

import com.github.javaparser.ast.Node;

import java.util.function.Function;

import org.apache.xmlbeans.impl.config.InterfaceExtensionImpl;

public final class InterfaceExtensionMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return InterfaceExtensionImpl.e(
                (Node) obj
        );
    }
}
