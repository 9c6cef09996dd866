// Stand-in for the host IDE's class of this name: the IDE's object for one file.
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.icons.OracleIcons;

public class Node {
  /** Host's part: a Node for a file URL. */
  public Node(URL url) {
    mUrl = url;
  }

  public Attributes getAttributes() {
    return mAttributes;
  }

  /** A file has no children in the navigator. */
  public Iterator getChildren() {
    return Collections.emptyIterator();
  }

  public boolean mayHaveChildren() {
    return false;
  }

  public Icon getIcon() {
    return OracleIcons.getIcon("file.png");
  }

  /** The file's name. */
  public String getShortLabel() {
    return URLFileSystem.getFileName(mUrl);
  }

  /** The file's path. */
  public String getLongLabel() {
    return mUrl.getPath();
  }

  public String getToolTipText() {
    return getLongLabel();
  }

  public URL getURL() {
    return mUrl;
  }

  public void setURL(URL url) {
    mUrl = url;
  }

  @Override
  public String toString() {
    return getShortLabel();
  }

  private final Attributes mAttributes = new Attributes();
  private volatile URL mUrl;
}
