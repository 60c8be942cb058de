// Replacement for Kawa 1.x's gnu.mapping.Location (not in the repo): a named variable; reading it
// before it is set throws UnboundLocationException.
package gnu.mapping;

public class Location {
  protected final Symbol name;
  private Object value;
  private boolean bound;

  protected Location(Symbol name) {
    this.name = name;
  }

  public static Location make(Symbol name) {
    return new Location(name);
  }

  public Object get() {
    if (!bound) {
      throw new UnboundLocationException(name);
    }
    return value;
  }

  public void set(Object newValue) {
    value = newValue;
    bound = true;
  }
}
