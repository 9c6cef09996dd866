// Stand-in for the host IDE's class of this name: include and exclude glob patterns for relative paths.
package oracle.ide.util;

import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.List;

public class PatternFilters {
  /**
   * Host's part: filters from glob patterns such as {@code WEB-INF/flows/**}; no include pattern
   * includes every path.
   */
  public PatternFilters(List<String> includes, List<String> excludes) {
    mIncludes = toMatchers(includes);
    mExcludes = toMatchers(excludes);
  }

  /** Whether a path such as {@code flows/a.xml} matches an include pattern, if any, and no exclude pattern. */
  public boolean isIncluded(String relativePath) {
    Path path = Path.of(relativePath);
    return (mIncludes.isEmpty() || matchesAny(mIncludes, path)) && !matchesAny(mExcludes, path);
  }

  private static boolean matchesAny(List<PathMatcher> matchers, Path path) {
    for (PathMatcher matcher : matchers) {
      if (matcher.matches(path)) {
        return true;
      }
    }
    return false;
  }

  private static List<PathMatcher> toMatchers(List<String> patterns) {
    List<PathMatcher> matchers = new ArrayList<PathMatcher>();
    for (String pattern : patterns) {
      matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + pattern));
    }
    return matchers;
  }

  private final List<PathMatcher> mIncludes;
  private final List<PathMatcher> mExcludes;
}
