// Replacement for the component runtime's HandlesEventDispatching (not in the repo): what the
// EventDispatcher hands a component's event to.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
