// Stand-in for the host IDE's class of this name: hands out the index of a project's content set.
package oracle.ide.index;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

public final class IndexManager {
  private IndexManager() {
  }

  public static IndexManager getIndexManager() {
    return INSTANCE;
  }

  /** An index of the content set's directory; every index of one directory shares one lock. */
  public Index getIndex(Project project, ContentSet contentSet) {
    String directory = contentSet.getDirectory().toExternalForm();
    return new Index(contentSet.getDirectory(),
                     mLocks.computeIfAbsent(directory, key -> new ReentrantLock()));
  }

  private static final IndexManager INSTANCE = new IndexManager();

  private final Map<String, ReentrantLock> mLocks = new ConcurrentHashMap<String, ReentrantLock>();
}
