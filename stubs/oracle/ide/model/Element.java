// Stand-in for the host IDE's interface of this name: an item that the navigator shows.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
  Attributes getAttributes();

  Iterator getChildren();

  Object getData();

  Icon getIcon();

  String getLongLabel();

  String getShortLabel();

  String getToolTipText();

  boolean mayHaveChildren();
}
