/*
 * Singleton runtime instance of the MarkerAnnotation annotation type. Its equality treats every
 * MarkerAnnotation as equal to it.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EmptyMarkerAnnotation implements MarkerAnnotation {
    public static final EmptyMarkerAnnotation INSTANCE = new EmptyMarkerAnnotation();

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        // Zero keeps hashCode consistent with equals, since every MarkerAnnotation counts as
        // equal.
        return 0;
    }

    @Override
    public final String toString() {
        // Renders the form "@" plus class name plus "()".
        return StringBuilders.appendClassName(MarkerAnnotation.class, new StringBuilder("@"), "()");
    }
}
