package language;

/** The language code the push SDK reports for this device. */
public interface LanguageProvider {
    String getLanguage();
}
