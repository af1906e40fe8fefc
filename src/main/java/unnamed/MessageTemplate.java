/*
 * Base class for named message templates. Each holds a description and a ResultProvider and can
 * substitute a number into its template text.
 */
package unnamed;

public abstract class MessageTemplate {
    public static final jyf LOGGER = (jyf) tqk.t(MessageTemplate.class);
    public final String name;
    public final String description;
    public final String template;
    public final ResultProvider provider;

    public MessageTemplate(final String name, final String description, final String template, final ResultProvider provider) {
        this.name = name;
        this.description = description;
        this.template = template;
        this.provider = provider;
    }

    public final String format(final int result) {
        final String template = this.template;
        // Every # is replaced, so "# of #" with 3 gives "3 of 3". Text without # comes back
        // unchanged.
        if (template.contains("#")) {
            return template.replace("#", Integer.toString(result));
        } else {
            return template;
        }
    }

    public interface ResultProvider {
        j2p get();
    }
}
