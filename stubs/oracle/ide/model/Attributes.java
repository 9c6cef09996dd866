// Stand-in for the host IDE's class of this name: the flags set on an element.
package oracle.ide.model;

public class Attributes {
  public synchronized void set(int attribute) {
    mFlags |= attribute;
  }

  private int mFlags;
}
