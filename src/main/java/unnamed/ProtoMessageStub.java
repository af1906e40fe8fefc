package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageStub implements sr00
{
    @Override
    public final pt00 F()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final qu00 I()
    {
        throw null;
    }

    @Override
    public final pu00 S()
    {
        throw null;
    }

    @Override
    public final int compareTo(Object obj)
    {
        return 0;
    }

    @Override
    public final BaseContinuation n0(jt00 target, kt00 source)
    {
        BaseContinuation builder = (BaseContinuation) target;
        GeneratedMessageLite message = (GeneratedMessageLite) source;

        // A message equal to the builder's default instance is skipped. Otherwise copyOnWrite runs
        // first when builder.instance.n() is false, and instance is read only afterwards so d
        // receives any replaced copy.
        if (!builder.defaultInstance.equals(message))
        {
            if (!builder.instance.n())
            {
                builder.copyOnWrite();
            }

            GeneratedMessageLite instance = builder.instance;
            rt00.c.a(instance.getClass()).d(instance, message);
        }

        return builder;
    }
}
