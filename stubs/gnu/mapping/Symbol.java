// Replacement for Kawa 1.x's gnu.mapping.Symbol (not in the repo): a name; it prints as the name.
package gnu.mapping;

public abstract class Symbol {
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
