// Stand-in for the host IDE's class of this name: an event about one Node.
package oracle.ide.model;

import java.net.URL;

public class NodeEvent {
  /** Host's part: an event for a Node. */
  public NodeEvent(Node node) {
    mNode = node;
  }

  /** The node's URL when asked: after a rename, the new one. */
  public URL getNodeURL() {
    return mNode.getURL();
  }

  private final Node mNode;
}
