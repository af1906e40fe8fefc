/*
 * Lookup key made of a class and a qualifier annotation type, with NoAnnotation standing for keys
 * without a qualifier. equals, hashCode and toString all depend on both parts.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class TypeKey<T> {
	public final Class<? extends Annotation> annotationType;
	public final Class<T> type;

	public TypeKey(Class<? extends Annotation>
						   annotationType, Class<T> type) {
		this.annotationType = annotationType;
		this.type = type;
	}

	public static <T> TypeKey<T> of(Class<T> type) {
		return new TypeKey<>(NoAnnotation.class, type);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && TypeKey.class == obj.getClass()) {
			TypeKey typeKey = (TypeKey) obj;
			return this.type.equals(typeKey.type)
					&& this.annotationType.equals(typeKey.annotationType);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Agrees with equals, which compares the same two classes.
		return this.annotationType.hashCode() + (this.type.hashCode() * 31);
	}

	@Override
	public final String toString() {
		Class<T> cls = this.type;
		Class cls2 = this.annotationType;
		// Keys without a qualifier print just the class name; for example, of(String.class) gives
		// java.lang.String.
		if (cls2 == NoAnnotation.class) {
			return cls.getName();
		}
		return "@" + cls2.getName() + " " + cls.getName();
	}

	// Marker for keys without a qualifier annotation.
	public @interface NoAnnotation {
	}
}
