// Stand-in for the host IDE's interface of this name: what a Subject tells of its changes.
package oracle.ide.model;

public interface Observer {
  /** Host's part: called with the subject that changed and the change. */
  void update(Object subject, UpdateMessage change);
}
