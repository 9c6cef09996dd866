package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Listens for Page Flow files' structural changes
 * and refreshes user-interfaces as appropriate. 
 *
 * The events handled are:
 * - nodeDeleted
 * - nodeSaved
 * - nodeRenamed
 */
public class PageFlowElementSynchronizer extends NodeListener {

  /**
   * Constructs a PageFlowElementSynchronizer associated with the given
   * PageFlowElementFactory.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements
   */
  public PageFlowElementSynchronizer(final PageFlowElementFactory pageFlowElementFactory) {
    this(pageFlowElementFactory, null);
  }

  /**
   * Constructs a PageFlowElementSynchronizer associated with the given
   * PageFlowElementFactory & PageFlowFilter.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements
   * @param pageFlowFilter the filter to use to filter Page Flow files
   */
  public PageFlowElementSynchronizer(final PageFlowElementFactory pageFlowElementFactory,
                                     final PageFlowFilter pageFlowFilter) {
    super();
    mPageFlowElementFactory = pageFlowElementFactory;
    if (pageFlowFilter != null) {
      // The working-set filter always applies first; a caller filter is combined with it so both
      // must accept, and mPageFlowFilter is never null.
      mPageFlowFilter =
          new CompositePageFlowFilter(WorkingSetFilter.getInstance(), pageFlowFilter);
    } else {
      mPageFlowFilter = WorkingSetFilter.getInstance();
    }
  }

  // ---------------------------------------------------------------------------
  // NodeListener implementation.
  // ---------------------------------------------------------------------------

  /**
   * Refreshes the root page flows folder for the active project when a page
   * flow file is saved
   * @param nodeEvent the event describing the saved node
   */
  public void nodeSaved(final NodeEvent nodeEvent) {
    URL pageFlowUrl = nodeEvent.getNodeURL();
    // The list holds either nothing or the active project's root folder, so each event is judged
    // against the active project only.
    List<RootPageFlowFolder> rootPageFlowFolders = getApplicableRootPageFlowFolders(pageFlowUrl);
    for (RootPageFlowFolder rootPageFlowFolder : rootPageFlowFolders) {
      // The refresh returns the folder whose structure changed, and that folder is what gets
      // notified.
      PageFlowFolder refreshFolder =
        rootPageFlowFolder.refreshPageFlowElement(pageFlowUrl, mPageFlowElementFactory);
      fireStructureChanged(refreshFolder);
    }
  }

  /**
   * Updates the root page flows folder for the active project when
   * a page flow file is renamed
   * @param nodeEvent the event describing the renamed node
   * @param oldPageFlowUrl the old file URL of the item
   * @param newPageFlowUrl the new file URL of the item
   */
  public void nodeRenamed(final NodeEvent nodeEvent,
                          final URL oldPageFlowUrl,
                          final URL newPageFlowUrl) {
    List<RootPageFlowFolder> rootPageFlowFolders = getApplicableRootPageFlowFolders(oldPageFlowUrl);
    for (RootPageFlowFolder rootPageFlowFolder : rootPageFlowFolders) {
      // The entry removed is addressed by the old parent directory joined with the new file name,
      // e.g. old .../a/x.xml and new .../b/y.xml give .../a/y.xml.
      URL morphedPageFlowUrl =
      	URLFactory.newURL(URLFileSystem.getParent(oldPageFlowUrl), URLFileSystem.getFileName(newPageFlowUrl));
      // Remove the old page flow entry from the page flow folder
      PageFlowFolder oldRefreshFolder =
      	rootPageFlowFolder.removePageFlowElement(morphedPageFlowUrl);
      // Add the new page flow entry to the page flow folder
      PageFlowFolder newRefreshFolder =
	    rootPageFlowFolder.createPageFlowElement(newPageFlowUrl, mPageFlowElementFactory);
      // Refresh UIs to reflect page flow deletion...
      fireStructureChanged(oldRefreshFolder);
      // ...or creation (if different from deleted)
      if (newRefreshFolder != oldRefreshFolder) {
        // Skipped when both operations touched the same folder instance, so that folder is
        // notified only once.
        fireStructureChanged(newRefreshFolder);
      }
    }
  }

  /**
   * Removes the page flow from the root page flows folder for the active
   * project when a page flow file is deleted
   * @param nodeEvent the event describing the deleted node
   */
  public void nodeDeleted(final NodeEvent nodeEvent) {
    URL pageFlowUrl = nodeEvent.getNodeURL();
    List<RootPageFlowFolder> rootPageFlowFolders = getApplicableRootPageFlowFolders(pageFlowUrl);
    for (RootPageFlowFolder rootPageFlowFolder : rootPageFlowFolders) {
      // Remove the page flow entry from the page flow folder, if appropriate
      PageFlowFolder pageFlowFolder =
        rootPageFlowFolder.removePageFlowElement(pageFlowUrl);
      // Refresh UIs
      fireStructureChanged(pageFlowFolder);
    }
   }

  /**
   * Returns the RootPageFlowFolders in the active project that are
   * applicable to the given Page Flow file URL, accounting for the filter (if
   * present)
   * @param pageFlowUrl the URL of the page flow to be evaluated
   */
  private List<RootPageFlowFolder> getApplicableRootPageFlowFolders(URL pageFlowUrl) {
    // Uses the active project rather than any project carried by the event.
    Project activeProject = Ide.getActiveProject();
    ProjectContent projectContent =
      ProjectContent.getInstance(activeProject);
    ContentSet webContentSet =
      projectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    // 1st check: Determine if the given page flow file belongs in the
    // ContentSet for Page Flow files
    if (!webContentSet.canHaveMember(pageFlowUrl)) {
      // URLs outside the web content set are rejected before the filter is consulted.
      return Collections.emptyList();
    }
    // 2nd check: Available only if a filter is specified for this
    // PageFlowElementSynchronizer
    if ((null != mPageFlowFilter)
        && !mPageFlowFilter.accept(activeProject, pageFlowUrl)) {
      return Collections.emptyList();
    }
    // Both checks passed, so return the "singleton list" root page flow folder
    return Collections.singletonList(PageFlowFolderUtils.findOrCreateRootPageFlowFolder(activeProject));
  }

  /**
   * Notifies the user-interface of the changes to the given PageFlowFolder.
   * If it is null, the structure change is fired on the active project
   * instead.
   */
  private void fireStructureChanged(final PageFlowFolder pageFlowFolder) {
    // The folder is captured as a final variable, so the deferred runnable notifies the same
    // folder that was passed in.
    invokeLaterIfNeeded(new Runnable() {
      @Override
      public void run() {
        if (pageFlowFolder != null) {
          UpdateMessage.fireStructureChanged(pageFlowFolder);
        } else {
          // The active project is read when the runnable runs, not when it was scheduled.
          UpdateMessage.fireStructureChanged(Ide.getActiveProject());
        }
      }
    });
  }

  /** The factory to use to instantiate PageFlowElements */
  private PageFlowElementFactory mPageFlowElementFactory;

  /** The filter used to filter page flow files */
  private PageFlowFilter mPageFlowFilter;
}
