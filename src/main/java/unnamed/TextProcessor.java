package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import org.commonmark.Extension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public final class TextProcessor {
  public static final Lazy tokenizer =
      LazyKt.lazy(() -> Parser.builder().extensions(TextProcessor.processors).build());

  public static final Lazy formatter =
      LazyKt.lazy(() -> HtmlRenderer.builder().extensions(TextProcessor.processors).build());

//w   public static final LazyValue3 cleaner =
//w       new LazyValue3<>(
//w           new CleanerInitializer());

//w   public static final List<ParserExtension> processors = ListFactory.of(new DefaultParserExtension());
  public static final List<Extension> processors = java.util.Collections.emptyList();

  public static String process(String str) {
    str.getClass();
    if (StringsKt.isBlank(str)) {
      return "";
    }
    return ((HtmlRenderer) formatter.getValue()).render(((Parser) tokenizer.getValue()).parse(str));
  }
}
