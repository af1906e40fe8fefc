/*
 * Holds a named option pairing a string id, a required value class and an optional CaptureRequest
 * key as its token. The b, d and c accessors return id, valueClass and token, and equals and
 * hashCode use these three values.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption<T>
  extends t1d.a<T>
{
  public final String id;
  public final Class<T> valueClass;
  public final Object token;
  
  public CameraOption(String paramString, Class paramClass, CaptureRequest.Key paramKey)
  {
    id = paramString;
    // A null valueClass is reported and then aborts construction; a null token is accepted.
    if (paramClass != null)
    {
      valueClass = paramClass;
      token = paramKey;
      return;
    }
    ErrorReporter2.report("Null valueClass");
    throw null;
  }
  
  @Override
  public final String b()
  {
    return id;
  }
  
  @Override
  public final Object c()
  {
    return token;
  }
  
  @Override
  public final Class<T> d()
  {
    return valueClass;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    // Matches any t1d.a through its accessors, not just CameraOption, so equal options from other
    // implementations compare equal; two null tokens count as equal.
    if ((paramObject instanceof t1d.a))
    {
      paramObject = (t1d.a)paramObject;
      if ((id.equals(((t1d.a)paramObject).b())) && (valueClass.equals(((t1d.a)paramObject).d())))
      {
        Object localObject = token;
        if (localObject == null ? ((t1d.a)paramObject).c() == null : localObject.equals(((t1d.a)paramObject).c())) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int j = id.hashCode();
    int i = valueClass.hashCode();
    Object localObject = token;
    int k = 0;
    if (localObject != null) {
      k = localObject.hashCode();
    }
    // 0xF4243 equals 1000003, so the hash is a multiply-xor chain over id, valueClass and token; a
    // null token contributes 0, matching equals.
    return ((j ^ 0xF4243) * 1000003 ^ i) * 1000003 ^ k;
  }
  
  @Override
  public final String toString()
  {
    String str = id;
    Class localClass = valueClass;
    Object localObject = token;
    StringBuilder localStringBuilder = new StringBuilder("Option{id=");
    localStringBuilder.append(str);
    localStringBuilder.append(", valueClass=");
    localStringBuilder.append(localClass);
    localStringBuilder.append(", token=");
    localStringBuilder.append(localObject);
    localStringBuilder.append("}");
    return localStringBuilder.toString();
  }
}
