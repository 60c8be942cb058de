// Replacement for Kawa 1.x's gnu.kawa.functions.GetNamedPart (not in the repo): obj:name, a
// procedure that calls obj's public method name with its arguments.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      final Object target = args[0];
      final String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          // Only public instance methods are reached; Kawa's obj:name also reaches fields.
          return Invoke.invokeMethod(target.getClass(), target, name, methodArgs);
        }
      };
    }
  };
}
