// Stand-in for the host IDE's class of this name: keeps a subject's observers and notifies them.
package oracle.ide.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class IdeSubject implements Subject {
  public void attach(Observer observer) {
    mObservers.addIfAbsent(observer);
  }

  public void detach(Observer observer) {
    mObservers.remove(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage change) {
    for (Observer observer : mObservers) {
      observer.update(subject, change);
    }
  }

  private final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<Observer>();
}
