/*
 * Wraps a FileOutputStream through FileStreamWrapper while keeping the File it writes to; getFile
 * returns that File as given at construction.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputStreamWithFile extends FileStreamWrapper implements FileProvider2 {
  public final FileOutputStream stream;
  public final File file;

  public FileOutputStreamWithFile(FileOutputStream fileOutputStream, File file) {
    super(fileOutputStream);
    this.stream = fileOutputStream;
    this.file = file;
  }

  @Override
  public File getFile() {
    return this.file;
  }
}
