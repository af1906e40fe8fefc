package unnamed;

/**
 * Wrapping root class for dictionary object.
 */
public class DictionaryWrapper implements DictionaryHolder {

	/**
	 * Dictionary to wrap.
	 */
	protected final DictionaryObject dictionary;

	/**
	 * Default constructor.
	 */
	public DictionaryWrapper() {
		this.dictionary = new DictionaryObject();
	}

	/**
	 * Explicit constructor with dictionary.
	 * 
	 * @param dictionary dictionary to wrap.
	 */
	public DictionaryWrapper(DictionaryObject dictionary) {
		// Wraps the given object itself, so changes made through either reference are shared.
		this.dictionary = dictionary;
	}

	/**
	 * Method returns wrapped dictionary.
     */
	@Override
	public DictionaryObject getDictionary() {
		return this.dictionary;
	}

	/**
	 * From dictionary getter.
	 * @param dictionary wrapped dictionary.
	 */
	public static DictionaryWrapper fromDictionary(DictionaryObject dictionary) {
		DictionaryWrapper result;
		// Chooses the wrapper by the TYPE entry. Any other value, null included, yields a plain
		// DictionaryWrapper.
		PdfBaseObject pdfObject = dictionary.get(NameObject.TYPE);
		// Calling equals on the constant keeps a null TYPE entry from throwing here.
		if(NameObject.PRIMARY_TYPE.equals(pdfObject)) {
			result = new PrimaryTypeWrapper(dictionary);
			PdfBaseObject subtype = dictionary.get(NameObject.TYPE);
			if(!subtype.equals(NameObject.PRIMARY_TYPE)) {
				ArgumentChecks.fail("Provided dictionary is not of type '", NameObject.PRIMARY_TYPE, "'");
				throw null;
			}
		} else if (NameObject.SECONDARY_TYPE.equals(pdfObject)) {
			result = new SecondaryTypeWrapper(dictionary);
			PdfBaseObject subtype = dictionary.get(NameObject.TYPE);
			if(!subtype.equals(NameObject.SECONDARY_TYPE)) {
				ArgumentChecks.fail("Provided dictionary is not of type '", NameObject.SECONDARY_TYPE, "'");
				throw null;
			}
		} else {
			result = new DictionaryWrapper(dictionary);
		}
		return result;
	}

}
