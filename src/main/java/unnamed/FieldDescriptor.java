/*
 * Pairs a field name with a map from annotation type to annotation instance. Builder gathers
 * annotations one at a time and build freezes a copy of them, while of gives a descriptor with no
 * annotations. Two descriptors are equal when both the name and the map are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        // Looks up the exact annotation type as the key, so null comes back when that type was
        // never added.
        return (T) properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FieldDescriptor) {
            FieldDescriptor descriptor = (FieldDescriptor) other;
            if (this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties))
                return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the annotation values are printed, not their type keys.
        sb.append(this.properties.values());
        sb.append("}");
        String result = sb.toString();
        return result;
    }

    public static final class Builder {
        public final String name;
        /**
         * Stays null until the first addAnnotation, so a builder that gets no annotations builds
         * with the shared empty map.
         */
        public HashMap properties = null;

        public Builder(String name) {
            this.name = name;
        }

        public final FieldDescriptor build() {
            Map map;
            if (properties == null) {
                map = Collections.EMPTY_MAP;
            } else {
                // Copied and then wrapped, so later addAnnotation calls on this builder do not
                // change descriptors that were already built.
                map = Collections.unmodifiableMap(new HashMap<Class<?>, Object>(this.properties));
            }

            String key = this.name;
            return new FieldDescriptor(key, map);
        }

        public final void addAnnotation(Annotation annotation) {
            if (properties == null) {
                this.properties = new HashMap<Class<?>, Object>();
            }
            // Keyed by annotation type, so a second annotation of the same type replaces the first
            // one.
            properties.put(annotation.annotationType(), annotation);
        }

    }
}
