package unnamed;

import java.io.PrintWriter;
import java.util.stream.Collectors;

final public class FlagsDumper implements DebugDumper.ValuePrinter
{
    @Override
    final public void print(DebugDumper dumper, String key, Object flags)
    {
        dumper.printKey(key);

        FlagRegistry.FlagSet flagsCopy = (FlagRegistry.FlagSet)flags;
        PrintWriter printWriter = dumper.writer;

        printWriter.print(flagsCopy.value.get().longValue());
        printWriter.write(" /* ");
        // intValue keeps only the low 32 bits of the value, so only those bits reach the filter.
        int bits = flagsCopy.value.get().intValue();
        String label = (String)flagsCopy.names.entrySet().stream().filter(
                new FlagBitFilter(flagsCopy, bits)).map(
                        new FlagNameMapper()).collect(Collectors.joining(" | "));
        printWriter.write(label);
        printWriter.write(" */ ");
    }
}
