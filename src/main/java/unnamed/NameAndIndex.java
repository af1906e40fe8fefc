/*
 * Asset file stub that carries only a name and an integer index.
 */
package unnamed;

public final class NameAndIndex extends FileHandle.AssetFileStub {
  public final String name;

  public final int index;

  public NameAndIndex(String name, int index) {
    this.name = name;
    this.index = index;
  }
}
