// Replacement for Kawa 1.x's kawa.lib.ports (not in the repo): display on the standard output.
package kawa.lib;

public class ports {
  public static void display(Object value) {
    // System.out, not Kawa's current output port.
    System.out.print(value);
  }

  public static void forceOutput() {
    System.out.flush();
  }
}
