// Stand-in for the host IDE's class of this name: an index lock that could not be had.
package oracle.ide.index;

public class LockFailedException extends Exception {
  public LockFailedException(String message) {
    super(message);
  }
}
