// Stand-in for the host IDE's class of this name: adds content to a project's navigator levels, filled off
// the event thread. The navigator calls updateDir when a level is expanded, then runs the Callable from
// getUpdateDirRequestHandler on a worker thread; it returns the subjects whose structure changed.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.Callable;

import oracle.ide.Context;
import oracle.ide.net.URLPath;

public abstract class AsynchronousContentLevelFilter {
  /** @param contentSetKeys the content sets whose levels this filter adds to */
  protected AsynchronousContentLevelFilter(String[] contentSetKeys) {
    mContentSetKeys = contentSetKeys;
  }

  public abstract void updateDir(URLPath srcRoots, String dirRelPath, List dirContent, List subdirs,
                                 Context context);

  public abstract Callable<List<Subject>> getUpdateDirRequestHandler();

  public abstract void cancelUpdateDir();

  private final String[] mContentSetKeys;
}
