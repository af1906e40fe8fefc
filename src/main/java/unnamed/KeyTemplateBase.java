/*
 * Abstract Key2 subtype that requires each subclass to supply a TemplateSpec.
 */
package unnamed;

public abstract class KeyTemplateBase extends Key2 {
    public abstract TemplateSpec getTemplate();
}
