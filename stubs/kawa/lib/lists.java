// Replacement for Kawa 1.x's kawa.lib.lists (not in the repo): the list procedures the app calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = cdrs(0, true);
  public static final Procedure cdr = cdrs(1, false);
  public static final Procedure cadr = cdrs(1, true);
  public static final Procedure caddr = cdrs(2, true);
  public static final Procedure cadddr = cdrs(3, true);

  /** Takes the cdr count times, then the car if thenCar. */
  private static Procedure cdrs(final int count, final boolean thenCar) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < count; i++) {
          list = ((Pair) list).getCdr();
        }
        return thenCar ? ((Pair) list).getCar() : list;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object node = list; node != LList.Empty; node = ((Pair) node).getCdr()) {
      reversed = Pair.make(((Pair) node).getCar(), reversed);
    }
    return reversed;
  }
}
