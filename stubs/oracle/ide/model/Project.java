// Stand-in for the host IDE's class of this name: a project, here one for a directory. Its observers are
// kept by the IdeSubject it extends.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Project extends IdeSubject {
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

  private final URL mDirectory;
  private final Map mTransientProperties = new HashMap();
}
