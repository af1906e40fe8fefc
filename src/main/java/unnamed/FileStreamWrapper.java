/*
 * Keeps a FileInputStream, which is also handed to BufferedReadStream, together with the File it
 * reads, so getFile can return the source.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileStreamWrapper extends BufferedReadStream implements FileProvider2 {
   public final FileInputStream stream;
   public final File file;

   public FileStreamWrapper(File file, FileInputStream stream) {
      super(stream);
      this.stream = stream;
      this.file = file;
   }

   @Override
   public final File getFile() {
      return this.file;
   }
}
