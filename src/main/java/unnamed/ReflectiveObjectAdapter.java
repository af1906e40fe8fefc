/*
 * Converts objects to and from field maps by reflection, for any class, since accepts always
 * returns true. toFieldMap walks from the runtime class up to Object and puts each non-null
 * instance field's serialized value under the field's name. fromFieldMap builds a new instance
 * through a no-argument constructor and sets the fields found in the map, each deserialized to the
 * field's generic type. Any failure is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 针对復杂数据类型的自动适配器
 */
public final class ReflectiveObjectAdapter implements ValueSerializer, ValueDeserializer {

	@Override
	public final boolean accepts(Class<?> paramClass) {
		return true;
	}

	@Override
	public final Object toFieldMap(Object paramObject) {
		try {
			// TreeMap keeps keys sorted by field name. A name declared in both a subclass and a
			// superclass ends up with the superclass value, since that value is put later.
			TreeMap map = new TreeMap();
			Class<?> clazz = paramObject.getClass();
			Field[] fieldArray = clazz.getDeclaredFields();

			// 逐级获取所有父级实现类的字段成员
			while (!clazz.equals(Object.class)) {

				if (fieldArray != null && fieldArray.length > 0) {
					int i = 0;
					for (int length = fieldArray.length; i < length; i++) {
						Field field = fieldArray[i];
						Object mapValue = null;
						// this$0 is skipped, along with all static fields.
						if ((field != null) && (!"this$0".equals(field.getName()))
								&& !Modifier.isStatic(field.getModifiers())) {
							boolean f = field.isAccessible();
							field.setAccessible(true);
							Object value = field.get(paramObject);
							if (value != null) {
								field.setAccessible(f);
								mapValue = ValueSerializers.serialize(value);
							}
						}
						// A null field gives no key, so fromFieldMap leaves that field at its
						// constructor value.
						if (mapValue != null)
							map.put(field.getName(), mapValue);
					}
				}

				clazz = clazz.getSuperclass();
				fieldArray = clazz.getDeclaredFields();
			}
			return map;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Object fromFieldMap(Object value, Type classPropertyType) {
		try {
			// Only that exact class is read; subclasses and other inputs return null.
			if (!value.getClass().equals(org.json.alipay.b.class)) {
				return null;
			}
			org.json.alipay.b fldMap = (org.json.alipay.b) value;
			// The type must be a plain Class, since a parameterized type fails this cast and is
			// rethrown; newInstance also needs a no-argument constructor.
			Class<?> objectClass = (Class<?>) classPropertyType;
			// 生成一个新的对象
			Object object = objectClass.newInstance();
			// 逐级获取所有父级实现类的字段成员
			while (!objectClass.equals(Object.class)) {
				Field[] fieldArray = objectClass.getDeclaredFields();
				if (fieldArray != null && fieldArray.length > 0) {
					Field[] arrayOfField = fieldArray;
					int i = 0;
					for (int j = arrayOfField.length; i < j; i++) {
						Field field = arrayOfField[i];
						String fieldName = field.getName();
						Type fieldType = field.getGenericType();
						if (fldMap.b(fieldName)) {
							field.setAccessible(true);
							field.set(object, ValueDeserializers.deserialize(fldMap.a(fieldName), fieldType));
						}
					}
				}
				objectClass = objectClass.getSuperclass();
			}
			return object;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// 不声明受检异常而直接重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so checked exceptions pass through without being declared; the
		// RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}

}// end class ReflectiveObjectAdapter
