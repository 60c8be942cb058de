// Replacement for the component runtime's EventDispatcher (not in the repo). A form registers the
// (component name, event) pairs it handles; a component raises an event, and each dispatcher
// registered for that event gets it with the registered name, and checks that the name is bound
// to this very component.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {
  private static final Set<List<Object>> registrations = new LinkedHashSet<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher,
      String componentName, String eventName) {
    registrations.add(Arrays.asList(dispatcher, componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher,
      String componentName, String eventName) {
    registrations.remove(Arrays.asList(dispatcher, componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Raises eventName of component. */
  public static void dispatchEvent(Component component, String eventName, Object... args) {
    for (List<Object> registration : new ArrayList<>(registrations)) {
      if (registration.get(2).equals(eventName)) {
        ((HandlesEventDispatching) registration.get(0))
            .dispatchEvent(component, (String) registration.get(1), eventName, args);
      }
    }
  }
}
