package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.PatternFilters;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * This singleton class provides a mechanism to filter page flow URLs based on
 * the associated project's current working set.
 */
class WorkingSetFilter implements PageFlowFilter {

  /**
   * The filter holds no state, so one shared instance serves every project.
   */
  public static WorkingSetFilter getInstance() {
    return INSTANCE;
  }

  /**
   * @return {@code true} if the specified URL is accepted; {@code false}, 
   * otherwise
   */
  public boolean accept(Project project, URL pageFlowUrl) {
    // No defined working set?  Nothing to do!
    PatternFilters patternFilters = 
      WorkingSet.getCurrentWorkingSetFilters(project);
    
    // A null filter set means no working set is active, so every URL is accepted.
    if (patternFilters != null) {
      URL htmlRootDirectoryUrl = 
        J2eeSettings.getInstance(project).getHtmlRootDirectory();
      
      // URLs outside the HTML root are always accepted. Only the path relative to the root, e.g.
      // 'flows/a.gpf', is checked against the working-set patterns.
      if (URLFileSystem.isBaseURLFor(htmlRootDirectoryUrl, pageFlowUrl)) {
        // Only apply a filter if the page flow URL is actually rooted
        // beneath the HTML root directory.
        
        String pageFlowRelativePath = 
          URLFileSystem.toRelativeSpec(pageFlowUrl, htmlRootDirectoryUrl);
        
        if (!patternFilters.isIncluded(pageFlowRelativePath))
          return false;
      }
    }
    
    return true;
  }

  private WorkingSetFilter() {
    super();
  }
  
  private static final WorkingSetFilter INSTANCE = new WorkingSetFilter();
}
