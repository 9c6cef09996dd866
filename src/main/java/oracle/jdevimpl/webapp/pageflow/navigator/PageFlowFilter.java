package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * An interface for returning whether a page flow file URL in a given 
 * project is accepted/valid (returns <code>true</code>)
 * or rejected/invalid (returns <code>false</code>).
 */
public interface PageFlowFilter {

  /**
   * Determines whether to accept the given page flow file URL (in the given
   * project) as a valid page flow element based on the specified
   * page flow criteria.
   * @param project the project to consider
   * @param pageFlowUrl the URL of the page flow to be evaluated
   * @return <code>true</code> if the given page flow file URL should be
   * accepted or <code>false</code> if it should be rejected
   */
  public boolean accept(Project project, URL pageFlowUrl);
}
