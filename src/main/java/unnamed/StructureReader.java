package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

/**
 * Function that casts its argument to Class and passes it, with the held JNA structure, to
 * Structure.b, returning that result.
 */
public final class StructureReader implements Function {
    public final Structure structure;

    public StructureReader(Structure structure) {
        this.structure = structure;
    }

    @Override
    public final Object apply(Object array) {
        // A non-Class argument fails on the cast.
        return Structure.b((Class) array, this.structure);
    }
}
