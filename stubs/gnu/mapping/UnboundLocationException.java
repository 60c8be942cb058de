// Replacement for Kawa 1.x's gnu.mapping.UnboundLocationException (not in the repo).
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
  private final Object location;
  private String file;
  private int line;
  private int column;

  public UnboundLocationException(Object location) {
    this.location = location;
  }

  public void setLine(String file, int line, int column) {
    this.file = file;
    this.line = line;
    this.column = column;
  }

  @Override
  public String getMessage() {
    String message = "unbound location " + location;
    return file == null ? message : file + ":" + line + ":" + column + ": " + message;
  }
}
