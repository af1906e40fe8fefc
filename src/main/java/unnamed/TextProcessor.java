package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextProcessor {
  public static final LazyValue3 tokenizer =
      new LazyValue3<>(
          new TokenizerInitializer(0));

  public static final LazyValue3 formatter =
      new LazyValue3<>(
          new FormatterInitializer(0));

  public static final LazyValue3 cleaner =
      new LazyValue3<>(
          new CleanerInitializer());

  public static final List<ParserExtension> processors = ListFactory.of(new DefaultParserExtension());

  public static String process(String str) {
    str.getClass();
    if (StringsKt.isBlank(str)) {
      return "";
    }
    return ((TextRenderer) formatter.getValue()).render(((DocumentParser) tokenizer.getValue()).parse(str));
  }
}
