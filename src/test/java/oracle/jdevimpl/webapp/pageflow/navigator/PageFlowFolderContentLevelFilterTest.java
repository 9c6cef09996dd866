/*
 * Checks the Page Flows folder that a content-level filter builds when the navigator expands a
 * project root. Each test lays out files in a temporary directory, expands with a name glob or a
 * hand-made filter, and compares the printed tree, in which subfolders come before files and the
 * same relative path under WEB-INF and under the project root lands in one folder.
 */
package oracle.jdevimpl.webapp.pageflow.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.WorkingSet;
import oracle.ide.util.PatternFilters;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageFlowFolderContentLevelFilterTest {
  @TempDir
  Path dir;

  @Test
  void expandingTheProjectRootListsItsFlowsInOnePageFlowsFolder() throws Exception {
    SampleProject sample = new SampleProject(dir, SampleProject.SAMPLE_FILES);
    assertEquals(SampleProject.SAMPLE_TREE, sample.expandTree("*-flow.xml", null));
  }

  @Test
  void sameNamedFlowsOfTwoBasesShareTheFolderAndBothStay() throws Exception {
    SampleProject sample = new SampleProject(dir, "WEB-INF/a-flow.xml", "a-flow.xml",
                                             "WEB-INF/sub/b-flow.xml", "sub/b-flow.xml");
    // Each base keeps its own a-flow.xml and b-flow.xml, so the root size of 3 counts sub and the
    // two a-flow.xml entries.
    assertEquals("Page Flows\n  sub\n    b-flow.xml\n    b-flow.xml\n  a-flow.xml\n  a-flow.xml\n",
                 sample.expandTree("*-flow.xml", null));
    assertEquals(3, sample.root().size());
  }

  @Test
  void aListedFlowThatNoLongerExistsIsLeftOut() throws Exception {
    SampleProject sample = new SampleProject(dir, "kept-flow.xml");
    // gone-flow.xml is never written, so this listing names a file that does not exist on disk.
    URL[] listed = {sample.url("kept-flow.xml"), sample.url("gone-flow.xml")};
    AbstractPageFlowFolderContentLevelFilter staleIndex =
      new AbstractPageFlowFolderContentLevelFilter(sample.factory) {
        public boolean hasPageFlowElements(Project project) { return true; }
        public URL[] getPageFlowUrls(Project project) { return listed; }
      };
    assertEquals("Page Flows\n  kept-flow.xml\n", sample.tree(sample.expand(staleIndex, "")));
  }

  @Test
  void onlyTheRootOfAProjectWithFlowsGetsAFolder() throws Exception {
    SampleProject sample = new SampleProject(dir, SampleProject.SAMPLE_FILES);
    SampleProject.PatternFilter filter = new SampleProject.PatternFilter("*-flow.xml", sample.factory, null);
    // Only an empty dirRelPath is the root; expanding WEB-INF adds nothing and leaves no worker
    // task to run.
    assertTrue(sample.expand(filter, "WEB-INF").isEmpty());
    assertNull(filter.getUpdateDirRequestHandler());
    // A glob that matches no file yields no Page Flows folder at all, not an empty one.
    assertEquals("", sample.expandTree("*.nothing", null));
  }

  @Test
  void theWorkingSetAndTheCallersFilterEachHideFlows() throws Exception {
    SampleProject sample = new SampleProject(dir, SampleProject.SAMPLE_FILES);
    WorkingSet.setCurrentWorkingSetFilters(sample.project,
                                           new PatternFilters(List.of(), List.of("WEB-INF/flows/**")));
    // The working set hides orders-flow.xml and Users-flow.xml and this filter hides
    // cart-flow.xml, which leaves flows with nothing, so it is not shown.
    PageFlowFilter noCart = (project, url) -> !url.getPath().endsWith("/cart-flow.xml");
    assertEquals("Page Flows\n  pages\n    checkout-flow.xml\n  adfc-flow.xml\n  index-flow.xml\n"
                 + "  Meta-flow.xml\n", sample.expandTree("*-flow.xml", noCart));
  }

  @Test
  void anIndexLockThatCannotBeHadGivesAnEmptyFolder() throws Exception {
    SampleProject sample = new SampleProject(dir, SampleProject.SAMPLE_FILES);
    // IndexManager shares one lock among all indexes of a directory, so this is the lock the
    // filter's worker tries to take.
    Index index = IndexManager.getIndexManager().getIndex(sample.project,
      ProjectContent.getInstance(sample.project).getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY));
    index.lock();
    try {
      // The worker thread that fills the folder cannot have the lock that this thread holds.
      assertEquals("Page Flows\n", sample.expandTree("*-flow.xml", null));
    } finally {
      index.unlock();
    }
  }
}
