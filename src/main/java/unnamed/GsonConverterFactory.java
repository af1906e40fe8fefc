/*
 * Adapts a Gson instance into converter factories: for a requested Type it pairs the Gson with the
 * result of gson.i for that type, as crh from a and as drh from b. create uses a default Gson.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import com.google.gson.reflect.TypeToken;

public final class GsonConverterFactory
  extends hdd.a
{
  public final Gson gson;
  
  public GsonConverterFactory(Gson paramGson)
  {
    gson = paramGson;
  }
  
  public static GsonConverterFactory create()
  {
    return new GsonConverterFactory(new Gson());
  }
  
  @Override
  public final hdd a(Type paramType)
  {
    TypeToken localTypeToken = TypeToken.get(paramType);
    Gson localGson = gson;
    // Each call builds a new crh from the shared Gson, the type and annotations play no further
    // part.
    return new crh<>(localGson, localGson.i(localTypeToken));
  }
  
  @Override
  public final hdd<ResponseBody, ?> b(Type paramType, Annotation[] paramArrayOfAnnotation, l3r paramRetrofit)
  {
    TypeToken localTypeToken = TypeToken.get(paramType);
    Gson localGson = gson;
    return new drh<>(localGson, localGson.i(localTypeToken));
  }
}
