// Replacement for Kawa 1.x's gnu.kawa.reflect.Invoke (not in the repo): make (a new instance) and
// invokeStatic, finding the public constructor or method whose parameters take the arguments;
// numbers are coerced to int or float parameters. A call's own exception is rethrown as it is.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = toClass(args[0]);
      Object[] rest = Arrays.copyOfRange(args, 1, args.length);
      // The first constructor in getConstructors order that takes the arguments is used; Kawa's
      // make chooses the most specific applicable constructor.
      for (Constructor<?> constructor : type.getConstructors()) {
        Object[] coerced = coerce(constructor.getParameterTypes(), rest);
        if (coerced != null) {
          try {
            return constructor.newInstance(coerced);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no constructor of " + type.getName() + " takes "
          + Arrays.toString(rest));
    }
  };

  public static final Procedure invokeStatic = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return invokeMethod(toClass(args[0]), null, args[1].toString(),
          Arrays.copyOfRange(args, 2, args.length));
    }
  };

  /** Calls type's method name on target (null for a static method); void gives no values. */
  public static Object invokeMethod(Class<?> type, Object target, String name, Object[] args)
      throws Throwable {
    for (Method method : type.getMethods()) {
      Object[] coerced = method.getName().equals(name)
          && Modifier.isStatic(method.getModifiers()) == (target == null)
          ? coerce(method.getParameterTypes(), args) : null;
      if (coerced != null) {
        method.trySetAccessible();
        try {
          Object result = method.invoke(target, coerced);
          return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException("no method " + name + " of " + type.getName() + " takes "
        + Arrays.toString(args));
  }

  private static Class<?> toClass(Object type) throws ClassNotFoundException {
    return type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
  }

  private static Object[] coerce(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    Object[] coerced = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      // Numbers convert only to int and float here, where Kawa's Invoke also converts them to
      // long, double and other numeric types.
      if (types[i] == int.class && arg instanceof Number) {
        coerced[i] = ((Number) arg).intValue();
      } else if (types[i] == float.class && arg instanceof Number) {
        coerced[i] = ((Number) arg).floatValue();
      } else if (types[i] == boolean.class && arg instanceof Boolean) {
        coerced[i] = arg;
      } else if (types[i] == String.class && arg instanceof CharSequence) {
        coerced[i] = arg.toString();
      } else if (!types[i].isPrimitive() && (arg == null || types[i].isInstance(arg))) {
        coerced[i] = arg;
      } else {
        return null;
      }
    }
    return coerced;
  }
}
