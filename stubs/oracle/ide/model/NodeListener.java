// Stand-in for the host IDE's class of this name: told when a file's node is saved, renamed or deleted.
package oracle.ide.model;

import java.awt.EventQueue;
import java.net.URL;

public class NodeListener {
  public NodeListener() {
  }

  public void nodeSaved(NodeEvent event) {
  }

  public void nodeRenamed(NodeEvent event, URL oldURL, URL newURL) {
  }

  public void nodeDeleted(NodeEvent event) {
  }

  /** Runs the task at once on the event dispatch thread, and queues it there from any other thread. */
  public static void invokeLaterIfNeeded(Runnable task) {
    if (EventQueue.isDispatchThread()) {
      task.run();
    } else {
      EventQueue.invokeLater(task);
    }
  }
}
