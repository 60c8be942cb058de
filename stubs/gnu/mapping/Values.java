// Replacement for Kawa 1.x's gnu.mapping.Values (not in the repo): "no values", the result of
// procedures that return nothing.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  private Values() {}

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
