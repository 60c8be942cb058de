// Replacement for Kawa 1.x's gnu.mapping.ThreadLocation (not in the repo): a dynamic variable, one
// per name, whose binding belongs to the thread that set it.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocation extends Location {
  private static final Map<Symbol, ThreadLocation> instances = new HashMap<>();
  private final ThreadLocal<Object[]> binding = new ThreadLocal<>();

  private ThreadLocation(Symbol name) {
    super(name);
  }

  public static synchronized ThreadLocation getInstance(Symbol name, Object property) {
    // Ignores property, so each name gets one instance; Kawa keys by name and property.
    return instances.computeIfAbsent(name, ThreadLocation::new);
  }

  @Override
  public Object get() {
    Object[] value = binding.get();
    if (value == null) {
      throw new UnboundLocationException(name);
    }
    return value[0];
  }

  @Override
  public void set(Object newValue) {
    binding.set(new Object[] {newValue});
  }
}
