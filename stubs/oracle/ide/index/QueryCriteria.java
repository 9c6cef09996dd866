// Stand-in for the host IDE's class of this name: says which files an index query selects.
package oracle.ide.index;

import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.PathMatcher;

public class QueryCriteria {
  /** Host's part: selects the files whose names match a glob such as {@code *-flow.xml}. */
  public QueryCriteria(String fileNameGlob) {
    mMatcher = FileSystems.getDefault().getPathMatcher("glob:" + fileNameGlob);
  }

  boolean selects(Path file) {
    return mMatcher.matches(file.getFileName());
  }

  private final PathMatcher mMatcher;
}
