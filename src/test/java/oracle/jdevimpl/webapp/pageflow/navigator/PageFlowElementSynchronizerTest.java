/*
 * Checks how the synchronizer keeps an expanded Page Flows tree in step as files are saved,
 * renamed and deleted. Setup expands the sample with *-flow.xml and prints it, which attaches the
 * sample's observer to each shown folder, so sample.told records which folders were told that
 * their structure changed. The helpers fire each event on the event dispatch thread and wait for
 * it, using the same Node objects that the factory decorated.
 */
package oracle.jdevimpl.webapp.pageflow.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.WorkingSet;
import oracle.ide.util.PatternFilters;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageFlowElementSynchronizerTest {
  @TempDir
  Path dir;

  SampleProject sample;
  PageFlowElementSynchronizer synchronizer;

  /** The sample project, expanded and shown, with the folders it shows observed. */
  @BeforeEach
  void expandTheSample() throws Exception {
    sample = new SampleProject(dir, SampleProject.SAMPLE_FILES);
    sample.expandTree("*-flow.xml", null);
    synchronizer = new PageFlowElementSynchronizer(sample.factory);
  }

  @Test
  void aSavedNewFlowJoinsANewSubfolderAndItsParentIsTold() throws Exception {
    save(synchronizer, "WEB-INF/flows/new/extra-flow.xml");
    // Only flows, the folder that gains the new subfolder, is told; in the tree, new sorts after
    // admin and before the files.
    assertEquals(List.of("flows"), sample.told);
    assertEquals(SampleProject.SAMPLE_TREE.replace("    cart", "    new\n      extra-flow.xml\n    cart"),
                 shown());
  }

  @Test
  void savingAListedFlowAtAnyDepthKeepsOneElementAndARefusedOneLeaves() throws Exception {
    // For the sample these are 5 (flows, pages and three files), 3 (admin and two files) and 1.
    List<Integer> sizes = sizes();
    save(synchronizer, "index-flow.xml");
    save(synchronizer, "WEB-INF/flows/orders-flow.xml");
    save(synchronizer, "WEB-INF/flows/admin/Users-flow.xml");
    assertEquals(sizes, sizes());

    // A null result from the factory refuses the flow, so each save removes its element: 5, 3 and
    // 1 become 4, 2 and 0, and admin is still found as an empty folder.
    PageFlowElementSynchronizer refusing = new PageFlowElementSynchronizer((project, url) -> null);
    save(refusing, "index-flow.xml");
    save(refusing, "WEB-INF/flows/orders-flow.xml");
    save(refusing, "WEB-INF/flows/admin/Users-flow.xml");
    assertEquals(List.of(sizes.get(0) - 1, sizes.get(1) - 1, 0), sizes());
    // Each save, a resave of a listed flow included, tells the folder that holds the flow.
    assertEquals(List.of("Page Flows", "flows", "admin", "Page Flows", "flows", "admin"), sample.told);
  }

  @Test
  void aRenameReplacesTheOldEntry() throws Exception {
    URL oldUrl = sample.url("WEB-INF/flows/orders-flow.xml");
    URL newUrl = sample.url("WEB-INF/flows/purchase-flow.xml");
    Files.move(Path.of(oldUrl.toURI()), Path.of(newUrl.toURI()));
    // The Node keeps its identity and takes the new URL; the map is rekeyed so that lookups by URL
    // still find it.
    Node node = sample.nodes.remove(oldUrl);
    node.setURL(newUrl);
    sample.nodes.put(newUrl, node);
    EventQueue.invokeAndWait(() -> synchronizer.nodeRenamed(new NodeEvent(node), oldUrl, newUrl));
    assertEquals(List.of("flows"), sample.told);
    assertEquals(SampleProject.SAMPLE_TREE.replace("    orders-flow.xml", "    purchase-flow.xml"), shown());
  }

  @Test
  void aDeletePrunesTheSubfoldersItEmpties() throws Exception {
    // This save creates docs, a and b at once and tells Page Flows; deleting the file removes all
    // three again and tells Page Flows, and deleting Users-flow.xml removes the emptied admin and
    // tells flows.
    save(synchronizer, "docs/a/b/only-flow.xml");
    delete("docs/a/b/only-flow.xml");
    delete("WEB-INF/flows/admin/Users-flow.xml");
    assertEquals(List.of("Page Flows", "Page Flows", "flows"), sample.told);
    assertEquals(SampleProject.SAMPLE_TREE.replace("    admin\n      Users-flow.xml\n", ""), shown());
  }

  @Test
  void aFlowOutsideTheWebContentOrTheWorkingSetChangesNothing() throws Exception {
    WorkingSet.setCurrentWorkingSetFilters(sample.project,
                                           new PatternFilters(List.of(), List.of("WEB-INF/flows/**")));
    // One path lies above the project directory and the next is hidden by the working set; the
    // delete of orders-flow.xml, shown since setup, changes nothing either.
    save(synchronizer, "../outside-flow.xml");
    save(synchronizer, "WEB-INF/flows/hidden-flow.xml");
    delete("WEB-INF/flows/orders-flow.xml");
    assertEquals(List.of(), sample.told);
    assertEquals(SampleProject.SAMPLE_TREE, shown());
  }

  private void save(PageFlowElementSynchronizer listener, String file) throws Exception {
    sample.write(file);
    // Reuses the Node that the factory made during expansion, so the event names the same object
    // as the element.
    NodeEvent event = new NodeEvent(sample.nodes.computeIfAbsent(sample.url(file), Node::new));
    EventQueue.invokeAndWait(() -> listener.nodeSaved(event));
  }

  private void delete(String file) throws Exception {
    URL url = sample.url(file);
    Files.delete(Path.of(url.toURI()));
    NodeEvent event = new NodeEvent(sample.nodes.remove(url));
    EventQueue.invokeAndWait(() -> synchronizer.nodeDeleted(event));
  }

  private String shown() {
    return sample.tree(List.of(sample.root()));
  }

  /** The sizes of the root folder, flows and flows/admin. */
  private List<Integer> sizes() {
    PageFlowFolder flows = (PageFlowFolder) sample.root().findChildFolder("flows");
    return List.of(sample.root().size(), flows.size(), ((PageFlowFolder) flows.findChildFolder("admin")).size());
  }
}
