package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.index.LockFailedException;
import oracle.ide.index.QueryCriteria;
import oracle.ide.index.QueryFailedException;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Indexed Content-Level Filter that locates page flow files in a project
 * by querying the index of its web content set.
 */
public abstract class IndexedPageFlowFolderContentLevelFilter
  extends AbstractPageFlowFolderContentLevelFilter {

  /**
   * Constructs an IndexedPageFlowFolderContentLevelFilter
   * associated with the given PageFlowElementFactory.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements for subclasses
   */
  public IndexedPageFlowFolderContentLevelFilter(final PageFlowElementFactory pageFlowElementFactory) {
    super(pageFlowElementFactory);
  }

  /**
   * Constructs an IndexedPageFlowFolderContentLevelFilter associated with the
   * given PageFlowElementFactory & PageFlowFilter.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements for subclasses
   * @param pageFlowFilter the filter to use to filter Page Flow files for
   * subclasses
   */
  public IndexedPageFlowFolderContentLevelFilter(final PageFlowElementFactory pageFlowElementFactory,
                                                 final PageFlowFilter pageFlowFilter) {
    super(pageFlowElementFactory, pageFlowFilter);
  }

  /** {@inheritDoc} */
  @Override
  public URL[] getPageFlowUrls(final Project project) {
    // Starts as an empty array so that a failed lock or query yields no URLs rather than null, and
    // callers can loop over the result unconditionally.
    URL[] urls = {};

    // Get the index of the project's web content set
    ProjectContent projectContent = ProjectContent.getInstance(project);
    ContentSet contentSet =
      projectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    IndexManager indexManager = IndexManager.getIndexManager();
    // The index obtained here must be released; the outer finally does that on every path.
    Index index = indexManager.getIndex(project, contentSet);

    try {
      // Created inside the try so that even an unchecked exception from a subclass still reaches
      // the finally that releases the index.
      QueryCriteria queryCriteria = createQueryCriteria();

      // Hold the lock only for the query and always unlock
      index.lock();
      try {
        // Waits for the query result on the calling thread while holding the index lock.
        urls = index.blockingQuery(queryCriteria);
      } finally {
        index.unlock();
      }
    } 
    // On any failure, no page flow URLs are returned
    catch (InterruptedException e) {
      // Keep the interrupt status for the worker thread that asked
      Thread.currentThread().interrupt();
    } catch (LockFailedException e) {
    } catch (QueryFailedException e) {
    } finally {
      // Release runs after unlock on the success path and also when lock() itself failed.
      index.release();
    }

    return urls;
  }

  /**
   * Returns the appropriate query criteria instance.
   * @return the appropriate query criteria instance
   */
  public abstract QueryCriteria createQueryCriteria();
}
