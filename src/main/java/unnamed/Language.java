/*
 * Fixed set of shared language values, all built once by the static block through a private
 * constructor, so no other instances exist. Identity rests on the label: equals and hashCode
 * compare it, and toString returns it, which LanguageRegistry uses as its map key.
 */
package unnamed;

public class Language
{
    /**
     * Each constant is final and assigned exactly once in the static block below.
     */
    public static final Language english;
    public static final Language french;
    public static final Language spanish;
    public static final Language dutch;
    public static final Language norwegian;
    public static final Language danish;
    public static final Language swedish;
    public static final Language finnish;
    public static final Language icelandic;
    public static final Language german;
    public static final Language italian;
    public static final Language japanese;
    public static final Language chinese;
    public static final Language thai;
    public static final Language korean;
    public static final Language indonesian;
    public static final Language malaysian;
    public static final Language polish;
    public static final Language russian;
    public static final Language arabic;
    public static final Language ukrainian;
    public static final Language czech;
    public static final Language hungarian;
    public static final Language greek;
    public static final Language hebrew;
    public static final Language croatian;
    public static final Language slovenian;
    public static final Language turkish;
    public static final Language bulgarian;
    public static final Language romanian;
    public static final Language serbian;
    public static final Language latvian;
    public static final Language lithuanian;
    public static final Language portuguese;
    public static final Language cantonese;
    public static final Language mandarin;
    public static final Language flemish;
    public static final Language estonian;
    /**
     * Variant labels such as this one become lookup keys in LanguageRegistry, where English RNIB
     * and English SDH resolve to english.
     */
    public static final Language englishRnib;
    public static final Language brazilianPortuguese;
    public static final Language euroPortuguese;
    public static final Language englishSdh;
    public static final Language slovak;
    public static final Language hindi;
    public static final Language tagalog;
    public static final Language bahasa;
    /**
     * These two Chinese variants, like cantonese, mandarin and flemish, are registered by name
     * only, with no numeric code.
     */
    public static final Language traditionalChinese;
    public static final Language simplifiedChinese;
    public static final Language aramaic;
    public static final Language latinSpanish;
    public static final Language castilianSpanish;
    public static final Language parisianFrench;
    public static final Language canadianFrench;
    public static final Language catalan;
    public static final Language kazakh;
    public static final Language tamil;
    public static final Language telugu;
    /**
     * From urdu onward the constants are not registered by LanguageRegistry.initialize, so
     * getLanguage returns null for their labels.
     */
    public static final Language urdu;
    public static final Language austrian;
    public static final Language ukEnglish;
    public static final Language australianEnglish;
    public static final Language usEnglish;
    public static final Language vietnamese;
    /**
     * Never null, since every constructor call passes a string literal; equals and hashCode
     * dereference it without checks.
     */
    private String label;

    public boolean equals(Object other)
    {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        return (other instanceof Language) && (((Language)other).label.equals(label));
    }

    public int hashCode()
    {
        // Matches equals, so Language works as a HashMap key even across separate instances with
        // equal labels.
        return label.hashCode();
    }

    public String toString()
    {
        // LanguageRegistry keys its name map by this text, so getLanguage needs the exact label,
        // e.g. "English SDH", not the field name.
        return label;
    }

    /**
     * Private, so the constants below are the only instances.
     */
    private Language(String label)
    {
        this.label = label;
    }

    /**
     * Runs once when the class is first used, which happens before LanguageRegistry.initialize can
     * read the constants.
     */
    static
    {
        // Labels are stored exactly as given here, including spaces and capitalisation, and a
        // lookup differing in either finds nothing.
        english = new Language("English");
        french = new Language("French");
        spanish = new Language("Spanish");
        dutch = new Language("Dutch");
        norwegian = new Language("Norwegian");
        danish = new Language("Danish");
        swedish = new Language("Swedish");
        finnish = new Language("Finnish");
        icelandic = new Language("Icelandic");
        german = new Language("German");
        italian = new Language("Italian");
        japanese = new Language("Japanese");
        chinese = new Language("Chinese");
        thai = new Language("Thai");
        korean = new Language("Korean");
        indonesian = new Language("Indonesian");
        malaysian = new Language("Malaysian");
        polish = new Language("Polish");
        russian = new Language("Russian");
        arabic = new Language("Arabic");
        ukrainian = new Language("Ukranian");
        czech = new Language("Czech");
        hungarian = new Language("Hungarian");
        greek = new Language("Greek");
        hebrew = new Language("Hebrew");
        croatian = new Language("Croatian");
        slovenian = new Language("Slovenian");
        turkish = new Language("Turkish");
        bulgarian = new Language("Bulgarian");
        romanian = new Language("Romanian");
        serbian = new Language("Serbian");
        latvian = new Language("Latvian");
        lithuanian = new Language("Lithuanian");
        portuguese = new Language("Portuguese");
        cantonese = new Language("Cantonese");
        mandarin = new Language("Mandarin");
        flemish = new Language("Flemish");
        estonian = new Language("Estonian");
        englishRnib = new Language("English RNIB");
        // brazilianPortuguese and euroPortuguese are distinct from portuguese and, in
        // LanguageRegistry, reachable only by label.
        brazilianPortuguese = new Language("Brazilian Portuguese");
        euroPortuguese = new Language("Euro Portuguese");
        englishSdh = new Language("English SDH");
        slovak = new Language("Slovak");
        hindi = new Language("Hindi");
        tagalog = new Language("Tagalog");
        bahasa = new Language("Bahasa");
        traditionalChinese = new Language("Traditional Chinese");
        simplifiedChinese = new Language("Simplified Chinese");
        aramaic = new Language("Aramaic");
        // Regional variants get their own instances; LanguageRegistry maps each of these four
        // labels to itself.
        latinSpanish = new Language("Latin Spanish");
        castilianSpanish = new Language("Castilian Spanish");
        parisianFrench = new Language("Parisian French");
        canadianFrench = new Language("Canadian French");
        catalan = new Language("Catalan");
        kazakh = new Language("Kazakh");
        tamil = new Language("Tamil");
        telugu = new Language("Telugu");
        urdu = new Language("Urdu");
        austrian = new Language("Austrian");
        ukEnglish = new Language("UK English");
        australianEnglish = new Language("Austrailian English");
        usEnglish = new Language("US English");
        vietnamese = new Language("Vietnamese");
    }

}
