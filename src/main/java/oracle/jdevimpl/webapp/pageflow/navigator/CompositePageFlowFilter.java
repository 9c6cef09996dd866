package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Project;

/**
 * A concrete PageFlowFilter implementation that represents a set of delegate
 * PageFlowFilters
 */
public class CompositePageFlowFilter implements PageFlowFilter {

  /**
   * Constructs a CompositePageFlowFilter with no delegates; delegate page flow
   * filters can be added later
   */
  public CompositePageFlowFilter() {
    super();
  }

  /**
   * Constructs a CompositePageFlowFilter representing the given set of delegate
   * page flow filters
   * @param pageFlowFilters the delegate filters managed by this composite
   */
  public CompositePageFlowFilter(PageFlowFilter... pageFlowFilters) {
    super();
    for (PageFlowFilter pageFlowFilter : pageFlowFilters) {
      // Delegates are consulted in the order given here, so the first argument is checked first.
      addPageFlowFilter(pageFlowFilter);
    }
  }

  /**
   * Adds the given delegate page flow filter to this composite
   * @param pageFlowFilter the delegate filter to be added
   */
  public void addPageFlowFilter(PageFlowFilter pageFlowFilter) {
    // Duplicates are not rejected; a filter added twice is consulted twice, and one
    // removePageFlowFilter call drops only its first occurrence.
    mPageFlowFilters.add(pageFlowFilter);
  }

  /**
   * Removes the given delegate page flow filter from this composite
   * @param pageFlowFilter the delegate filter to be removed
   */
  public void removePageFlowFilter(PageFlowFilter pageFlowFilter) {
    mPageFlowFilters.remove(pageFlowFilter);
  }

  /**
   * Determines whether to accept the given page flow file URL (in the given
   * project) as a valid page flow element based on the specified
   * page flow criteria, as determined by all constituent delegates.
   * @param project the project to consider
   * @param pageFlowUrl the URL of the page flow to be evaluated
   * @return <code>true</code> only if every constituent page flow filter
   * accepts the URL
   */
  @Override
  public boolean accept(Project project, URL pageFlowUrl) {
    // Stops at the first rejecting delegate, so later delegates are not called; with no delegates
    // every URL is accepted. The copy-on-write list lets filters be added or removed on another
    // thread while this loop iterates over its snapshot.
    for (PageFlowFilter pageFlowFilter : mPageFlowFilters) {
      if (!pageFlowFilter.accept(project, pageFlowUrl)) {
        return false;
      }
    }
    return true;
  }

  /** The list of page flow filters managed by this composite */
  private List<PageFlowFilter> mPageFlowFilters =
    new CopyOnWriteArrayList<PageFlowFilter>();
}
