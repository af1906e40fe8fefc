/*
 * Concrete ResourceBase that passes both constructor strings straight to its superclass.
 */
package unnamed;

public final class NamedResource
  extends ResourceBase
{
  public NamedResource(String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
  }
}
