// Stand-in for the host IDE's class of this name: a project, here one for a directory.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Project implements Subject {
  /** Host's part: a project for the directory that is its HTML root. */
  public Project(URL directory) {
    mDirectory = directory;
  }

  /** Host's part: the project's directory. */
  public URL getDirectory() {
    return mDirectory;
  }

  /** Properties kept while the IDE runs; callers guard them by synchronizing on the project. */
  public Map getTransientProperties() {
    return mTransientProperties;
  }

  public void attach(Observer observer) {
    mSubject.attach(observer);
  }

  public void detach(Observer observer) {
    mSubject.detach(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage change) {
    mSubject.notifyObservers(subject, change);
  }

  private final URL mDirectory;
  private final Map mTransientProperties = new HashMap();
  private final IdeSubject mSubject = new IdeSubject();
}
