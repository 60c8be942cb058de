// Replacement for Kawa 1.x's gnu.expr.Language (not in the repo): only the members the app calls.
package gnu.expr;

public abstract class Language {
  private static Language defaultLanguage;

  public static void setDefaultLanguage(Language language) {
    defaultLanguage = language;
  }
}
