// Replacement for the component runtime's Scheme module com.google.youngandroid.runtime (not in
// the repo): the variables and procedures that a compiled form calls. Components are found by
// name in the environment of the form that is running (*this-form*).
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** Not FALSE while a live REPL companion runs the forms; the companion sets it. */
  public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St =
      Location.make(SimpleSymbol.valueOf("*this-is-the-repl*"));
  public static final Location $Stthis$Mnform$St = Location.make(SimpleSymbol.valueOf("*this-form*"));
  public static final Location $Stlist$Mnfor$Mnruntime$St =
      Location.make(SimpleSymbol.valueOf("*list-for-runtime*"));
  private boolean bound;

  /** The module body: binds the variables, once. */
  @Override
  public void run() {
    if (bound) {
      return;
    }
    bound = true;
    $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    $Stlist$Mnfor$Mnruntime$St.set(new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return LList.makeList(args, 0);
      }
    });
  }

  public static void setThisForm() {
    $Stthis$Mnform$St.set(Form.getActiveForm());
  }

  public static void initRuntime(Object unused) {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value,
      Object type) throws Throwable {
    Object component = callForm("lookupInFormEnvironment", componentName);
    return Invoke.invokeMethod(component.getClass(), component, property.toString(),
        new Object[] {coerce(value, type)});
  }

  public static Object callComponentMethod(Object componentName, Object method, Object args,
      Object types) throws Throwable {
    Object component = callForm("lookupInFormEnvironment", componentName);
    Object[] values = ((LList) args).toArray();
    Object[] valueTypes = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], valueTypes[i]);
    }
    return Invoke.invokeMethod(component.getClass(), component, method.toString(), values);
  }

  /** Event data as the blocks take it: Java text becomes a string. */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof CharSequence ? data.toString() : data;
  }

  /** The REPL's way to add a component to the running form, then set its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object typeName,
      Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(typeName, callForm("lookupInFormEnvironment", containerName));
    addToCurrentFormEnvironment(componentName, component);
    Object form = $Stthis$Mnform$St.get();
    try {
      SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    } catch (NoSuchFieldException noField) {
      // the form has no field of that name; the environment binding is enough
    }
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    return component;
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    return callForm("addToFormEnvironment", name, value);
  }

  private static Object callForm(String method, Object... args) throws Throwable {
    Object form = $Stthis$Mnform$St.get();
    return Invoke.invokeMethod(form.getClass(), form, method, args);
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
          return value.toString();
        }
        break;
      // A numeric string such as "12" is refused here, while App Inventor's runtime coerces it to
      // a number.
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Value");
  }
}
