// Stand-in for the host IDE's interface of this name: something whose observers are told of its changes.
package oracle.ide.model;

public interface Subject {
  void attach(Observer observer);

  void detach(Observer observer);

  void notifyObservers(Object subject, UpdateMessage change);
}
