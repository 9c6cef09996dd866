// Stand-in for the host IDE's class of this name: an index query that could not be answered.
package oracle.ide.index;

public class QueryFailedException extends Exception {
  public QueryFailedException(Throwable cause) {
    super(cause);
  }
}
