package unnamed;

import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;

public final class FileOpenOptions {
  public static final int DEFAULT_MODE;

  static {
    // DEFAULT_MODE is always zero; the rest of this block only reads enum constants.
    DEFAULT_MODE = 0;
    // Touches the option constants so their enum classes get initialized.
    StandardOpenOption create = StandardOpenOption.CREATE;
    StandardOpenOption truncate = StandardOpenOption.TRUNCATE_EXISTING;
    StandardOpenOption append = StandardOpenOption.APPEND;
    LinkOption noFollowLinks = LinkOption.NOFOLLOW_LINKS;
  }
}
