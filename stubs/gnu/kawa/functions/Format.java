// Replacement for Kawa 1.x's gnu.kawa.functions.Format (not in the repo): Scheme's format, with
// the ~A directive, to a string (destination #f).
package gnu.kawa.functions;

import gnu.lists.FString;

public class Format {
  public static FString format(Object destination, String control, Object... args) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < control.length(); i++) {
      char c = control.charAt(i);
      // Only ~A is expanded; other directives, which Kawa's format interprets, are copied as text.
      if (c == '~' && i + 1 < control.length() && Character.toUpperCase(control.charAt(i + 1)) == 'A') {
        out.append(args[next++]);
        i++;
      } else {
        out.append(c);
      }
    }
    return new FString(out.toString());
  }
}
