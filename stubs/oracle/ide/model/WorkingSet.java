// Stand-in for the host IDE's class of this name: the working set that a project currently shows.
package oracle.ide.model;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.util.PatternFilters;

public final class WorkingSet {
  private WorkingSet() {
  }

  /** The project's working set as pattern filters, or null when it has none. */
  public static PatternFilters getCurrentWorkingSetFilters(Project project) {
    return sFilters.get(project);
  }

  /** Host's part: gives the project a working set, or none with null. */
  public static void setCurrentWorkingSetFilters(Project project, PatternFilters filters) {
    sFilters.put(project, filters);
  }

  private static final Map<Project, PatternFilters> sFilters =
    Collections.synchronizedMap(new WeakHashMap<Project, PatternFilters>());
}
