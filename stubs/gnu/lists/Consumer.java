// Replacement for Kawa 1.x's gnu.lists.Consumer (not in the repo): where a module body's values go.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}
