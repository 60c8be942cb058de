// Replacement for Kawa 1.x's gnu.lists.VoidConsumer (not in the repo): drops every value.
package gnu.lists;

public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {}
}
