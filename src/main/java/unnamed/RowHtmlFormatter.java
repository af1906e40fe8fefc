package unnamed;

public final class RowHtmlFormatter implements bbh {
    public final int kind;

    public RowHtmlFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    v6p pair = (v6p) obj;
                    pair.getClass();
                    return StringConcat.join("<div class='row'><span>", (String) pair.a, "</span><span>",
                            FormatUtils.escapeHtml((String) pair.b), "</span></div>");
                }
            default:
                {
                    ((String) obj).getClass();
                    return jvx.a;
                }
        }
    }
}
