/*
 * Maps a JavaParser ResolvedType to the text returned by its describe method.
 */
package unnamed;

import com.github.javaparser.resolution.types.ResolvedType;

import java.util.function.Function;

public final class TypeDescriber implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ResolvedType) obj).describe();
    }
}
