/*
 * Declares five ways to create an x5.a: from a request, a config, a name, a path, or none.
 */
package unnamed;

public abstract interface ResultTaskFactory
{
  public abstract x5.a createFromRequest(ca40 paramRequest);
  
  public abstract x5.a createFromConfig(tp30 paramConfig);
  
  public abstract x5.a createFromName(String paramString);
  
  public abstract x5.a createFromPath(String paramString);
  
  public abstract x5.a createDefault();
}
