package unnamed;

import java.util.List;

/**
 * XML 字符转义规则集
 */
public final class XmlSanitizerRules {

    /** XML 清理规则集 */
    public static final AggregateCharTranslator xmlSanitizer;

    static {
        // 非法字符：\0、U+FFFE、U+FFFF 删除，垂直制表符与换页符转为数字实体
        List controlCharEscapes = ListFactory.listOf(new Pair[]{
            new Pair<>("\u0000", ""),
            new Pair<>("\u000B", "&#11;"),
            new Pair<>("\u000C", "&#12;"),
            new Pair<>("\uFFFE", ""),
            new Pair<>("\uFFFF", "")
        });

        // 以下规则集只构造，不保留引用
        new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.primaryEscapes),
            new LongestMatchReplacer(controlCharEscapes),

            // 控制字符转义: 1~8, 14~31, 127~132, 134~159
            DecimalCharEscaper.RangeFactory.create(1, 8),
            DecimalCharEscaper.RangeFactory.create(14, 31),
            DecimalCharEscaper.RangeFactory.create(127, 132),
            DecimalCharEscaper.RangeFactory.create(134, 159),

            new InvalidCharFilter()
        });
        new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.basicEscapes)
        });
        new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.extendedEscapes),
            DecimalCharEscaper.RangeFactory.create(1, 8),
            DecimalCharEscaper.RangeFactory.create(14, 31),
            DecimalCharEscaper.RangeFactory.create(127, 132),
            DecimalCharEscaper.RangeFactory.create(134, 159)
        });
        new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.basicLookup),
            new EntityFallback()
        });
        xmlSanitizer = new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.extendedLookup),
            new EntityFallback()
        });
        new AggregateCharTranslator(new CharTranslator[]{
            new LongestMatchReplacer(EntityTables.primaryLookup),
            new EntityFallback()
        });
    }
}
