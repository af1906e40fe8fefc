package unnamed;

import java.util.List;

public final class ListTypeToken extends TypeToken<List<? extends AskAttachmentItem>> {}
