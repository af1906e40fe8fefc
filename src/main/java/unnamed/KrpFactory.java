package unnamed;

public final class KrpFactory {
    public static final int DEFAULT_FLAGS = 0;

    // flags is a default-argument mask: bit 2 drops taskLogger, bit 4 replaces context with grp.a
    public static krp create(String name, bxq taskLogger, gc context, int flags) {
        bbh ctx = context;
        if ((flags & 2) != 0) {
            taskLogger = null;
        }
        if ((flags & 4) != 0) {
            ctx = grp.a;
        }

        CoroutineContextType defaultContext = DefaultStyles.primaryStyle;
        uce baseContext = uce.c;
        fpv job = wxy.a();
        baseContext.getClass();
        kcd scope = qgd.a(cgd.a.a_2.c(baseContext, job));
        ctx.getClass();
        return new krp(name, taskLogger, ctx, scope);
    }
}
