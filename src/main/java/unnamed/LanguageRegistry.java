/*
 * Maps label text and numeric language codes to the shared Language constants. byName holds label
 * to Language and codeToName holds code to label, so a code lookup goes through the name map and
 * picks up any alias. initialize must run before either lookup, since both maps are null until
 * then; calling it again replaces them with fresh maps.
 */
package unnamed;

import java.util.HashMap;

public class LanguageRegistry
{
    private static HashMap byName;
    private static HashMap codeToName;

    public static Language getLanguage(String name)
    {
        // Returns null for any label not put in by initialize, including a null name.
        return (Language)byName.get(name);
    }

    public static Language getLanguageByCode(int code)
    {
        // An unknown code yields a null name, and HashMap accepts a null key, so the result is
        // null rather than an exception.
        String name = (String)codeToName.get(new Integer(code));
        return getLanguage(name);
    }

    /**
     * Keys on the label from toString; a second registration under the same label replaces the
     * first.
     */
    private static void register(Language language)
    {
        byName.put(language.toString(), language);
    }

    private static void registerCode(int code, String name)
    {
        codeToName.put(new Integer(code), name);
    }

    /**
     * Stores alias under language's label; when both are the same constant this equals register.
     * Example: after initialize, getLanguage("English SDH") returns Language.english.
     */
    protected static void registerAlias(Language language, Language alias)
    {
        byName.put(language.toString(), alias);
    }

    /**
     * Registers the name first, then the code pointing at that name, so the code resolves to this
     * language through byName.
     */
    private static void registerWithCode(Language language, int code)
    {
        register(language);
        registerCode(code, language.toString());
    }

    public static void initialize()
    {
        // New maps are built on every call, discarding earlier entries, including any aliases a
        // subclass added.
        byName = new HashMap();
        codeToName = new HashMap();
        // codes are three-letter language codes packed as ASCII bytes
        registerWithCode(Language.english, 0x656e67);
        registerWithCode(Language.french, 0x667261);
        registerWithCode(Language.spanish, 0x737061);
        registerWithCode(Language.dutch, 0x6e6c64);
        registerWithCode(Language.norwegian, 0x6e6f72);
        registerWithCode(Language.danish, 6578542);
        registerWithCode(Language.swedish, 0x737765);
        registerWithCode(Language.finnish, 6711662);
        registerWithCode(Language.icelandic, 6906725);
        registerWithCode(Language.german, 6579573);
        registerWithCode(Language.italian, 0x697461);
        registerWithCode(Language.japanese, 0x6a706e);
        registerWithCode(Language.chinese, 0x7a686f);
        registerWithCode(Language.thai, 0x746861);
        registerWithCode(Language.korean, 0x6b6f72);
        registerWithCode(Language.indonesian, 6909540);
        registerWithCode(Language.malaysian, 7168377);
        registerWithCode(Language.polish, 0x706f6c);
        registerWithCode(Language.russian, 0x727573);
        registerWithCode(Language.arabic, 0x617261);
        registerWithCode(Language.ukrainian, 0x756b72);
        registerWithCode(Language.czech, 6514035);
        registerWithCode(Language.hungarian, 6845806);
        registerWithCode(Language.greek, 6646892);
        registerWithCode(Language.hebrew, 0x686562);
        registerWithCode(Language.croatian, 6845046);
        registerWithCode(Language.slovenian, 7564406);
        registerWithCode(Language.turkish, 7304289);
        registerWithCode(Language.bulgarian, 0x62756c);
        registerWithCode(Language.romanian, 7499630);
        registerWithCode(Language.serbian, 7565936);
        registerWithCode(Language.latvian, 7102838);
        registerWithCode(Language.lithuanian, 7104884);
        registerWithCode(Language.portuguese, 7368562);
        registerWithCode(Language.estonian, 0x657374);
        registerAlias(Language.englishRnib, Language.english);
        registerAlias(Language.brazilianPortuguese, Language.brazilianPortuguese);
        registerAlias(Language.euroPortuguese, Language.euroPortuguese);
        registerAlias(Language.englishSdh, Language.english);
        registerWithCode(Language.slovak, 7564395);
        registerWithCode(Language.hindi, 6842734);
        registerWithCode(Language.tagalog, 7628652);
        // bahasa reuses the code given to indonesian above; the later put replaces it, so that
        // code now resolves to Bahasa.
        registerWithCode(Language.bahasa, 6909540);
        // Registered by label only, so getLanguageByCode never returns these; the same holds for
        // the alias entries, which add no code.
        register(Language.traditionalChinese);
        register(Language.simplifiedChinese);
        registerWithCode(Language.aramaic, 6386275);
        registerAlias(Language.latinSpanish, Language.latinSpanish);
        registerAlias(Language.castilianSpanish, Language.castilianSpanish);
        registerAlias(Language.parisianFrench, Language.parisianFrench);
        registerAlias(Language.canadianFrench, Language.canadianFrench);
        registerWithCode(Language.catalan, 0x636174);
        registerWithCode(Language.kazakh, 7037306);
        registerWithCode(Language.tamil, 7627117);
        registerWithCode(Language.telugu, 7628140);
        register(Language.cantonese);
        register(Language.mandarin);
        register(Language.flemish);
        // Extra codes mapped onto names registered above; each string here matches one of those
        // labels, and several names thereby gain more than one code.
        registerCode(6452331, "Indonesian");
        registerCode(6647405, "English");
        registerCode(6385255, "English");
        registerCode(6713965, "French");
        registerCode(6713967, "French");
        registerCode(6779491, "Greek");
        registerCode(6779493, "Greek");
        registerCode(6519397, "Czech");
        registerCode(6583661, "Dutch");
        registerCode(7237231, "Norwegian");
        registerCode(7237474, "Norwegian");
        registerCode(7234675, "German");
        registerCode(6778216, "German");
        registerCode(6778728, "German");
        registerCode(6910828, "Icelandic");
        registerCode(7562098, "Croatian");
        registerCode(7172961, "Malaysian");
        registerCode(0x747572, "Turkish");
        registerCode(7501165, "Romanian");
        registerCode(7564399, "Slovak");
        registerCode(7562083, "Serbian");
        registerCode(6583668, "Dutch");
    }
}
