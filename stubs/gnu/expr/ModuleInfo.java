// Replacement for Kawa 1.x's gnu.expr.ModuleInfo (not in the repo): the registry of module
// instances, by class name, that kawa.standard.require.find reads.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
  private static final Map<String, Object> instances = new HashMap<>();

  public static synchronized void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  public static synchronized Object find(String className) {
    return instances.get(className);
  }
}
