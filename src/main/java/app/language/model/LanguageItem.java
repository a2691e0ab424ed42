/*
 * A value type for a language choice, compared by content, so two items built from the same code
 * and name count as one.
 */
package app.language.model;

/**
 * One row of the language picker: the locale language code (saved under appLanguage) and the name
 * shown to the user. Equal when both fields are equal.
 */
public final class LanguageItem {
    public final String code;
    public final String name;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageItem)) {
            return false;
        }
        LanguageItem item = (LanguageItem) other;
        return code.equals(item.code) && name.equals(item.name);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: items with equal code and name get the same hash, worked out as 31
        // times the code's hash plus the name's hash.
        return code.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "LanguageItem(code=" + code + ", name=" + name + ")";
    }
}
