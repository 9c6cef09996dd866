// Stand-in for the host IDE's class of this name: an element's attributes and their flags.
package oracle.ide.model;

public class ElementAttributes extends Attributes {
  /** Set on an element that decorates another element's data. */
  public static final int DECORATES_DATA_ELEMENT = 1;
}
