/*
 * Exposes a form field's name, value, formatted value and hidden flag, stored in a PDF dictionary.
 * Each setter compares the current value with the new one, tells the owner through
 * onPropertyChanged when they differ, and only then writes the dictionary. A listener that reads
 * the widget during that callback therefore still sees the old value. Equality adds the owner to
 * the dictionary equality of the superclass.
 */
package unnamed;

public class PdfFormFieldWidget extends DictionaryWrapper {
    private final AttributeOwner owner;

    public PdfFormFieldWidget(PdfDictionary dictionary, AttributeOwner owner) {
        super(dictionary);
        this.owner = owner;
    }

    public PdfFormFieldWidget(AttributeOwner owner) {
        super();
        this.owner = owner;
    }

    private boolean valuesDiffer(Object obj, Object obj2) {
        // Two nulls count as equal, so clearing an already missing entry sends no notification.
        return obj == null ? obj2 != null : !obj.equals(obj2);
    }

    private void notifyIfChanged(Object obj, Object obj2) {
        if (valuesDiffer(obj, obj2)) {
            this.owner.onPropertyChanged(this);
        }
    }

    public String getFormattedValue() {
        return getDictionary().getText(PdfName.FORMATTED_VALUE);
    }

    public String getName() {
        return getDictionary().getNameText(PdfName.NAME);
    }

    public PdfObject getValue() {
        return getDictionary().getItem(PdfName.VALUE);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // super.equals has already returned false for null, so obj is non-null here.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PdfFormFieldWidget other = (PdfFormFieldWidget) obj;
        AttributeOwner owner = this.owner;
        AttributeOwner otherOwner = other.owner;
        if (owner == null) {
            return otherOwner == null;
        }
        return owner.equals(otherOwner);
    }

    public boolean isHidden() {
        return getDictionary().getFlag(PdfName.HIDDEN);
    }

    public void setFormattedValue(String str) {
        notifyIfChanged(getFormattedValue(), str);
        getDictionary().setText(PdfName.FORMATTED_VALUE, str);
    }

    @Override
    public int hashCode() {
        // Folds in the owner the same way equals compares it, keeping equal widgets' hashes equal.
        int hashCode = super.hashCode() * 31;
        AttributeOwner owner = this.owner;
        return hashCode + (owner == null ? 0 : owner.hashCode());
    }

    public void setHidden(boolean hidden) {
        // Both sides are boxed Booleans, so calling setHidden(true) on a field that is already
        // hidden sends no notification.
        notifyIfChanged(isHidden(), Boolean.valueOf(hidden));
        PdfDictionary dictionary = getDictionary();
        PdfName hiddenKey = PdfName.HIDDEN;
        // Forces a null check on the dictionary before it is written.
        dictionary.getClass();
        dictionary.setItem(hiddenKey, hidden ? PdfBoolean.TRUE : PdfBoolean.FALSE);
    }

    public void setName(String str) {
        notifyIfChanged(getName(), str);
        getDictionary().setNameText(PdfName.NAME, str);
    }

    public void setValue(PdfObject value) {
        notifyIfChanged(getValue(), value);
        getDictionary().setItem(PdfName.VALUE, value);
    }

    @Override
    public String toString() {
        // For example, this gives "Name=x, Value=..., FormattedValue=..., Hidden=false", with each
        // part read afresh from the dictionary.
        return "Name=" + getName() + ", Value=" + getValue() + ", FormattedValue=" + getFormattedValue() + ", Hidden=" + isHidden();
    }
}
