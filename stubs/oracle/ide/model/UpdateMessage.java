// Stand-in for the host IDE's class of this name: the message that a subject's structure changed.
package oracle.ide.model;

public class UpdateMessage {
  private UpdateMessage() {
  }

  /** Tells the subject's observers that its structure changed. */
  public static void fireStructureChanged(Subject subject) {
    subject.notifyObservers(subject, new UpdateMessage());
  }
}
