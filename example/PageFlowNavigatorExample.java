// The README's example. It plays the two outside roles around the library: a technology extension that
// finds its page flows by file-name pattern, and the IDE, whose navigator expands a web project and shows
// its "Page Flows" folder. Then, for each command read on standard input (save PATH, rename OLD NEW,
// delete PATH, with paths relative to DIR), it changes the file, reports the change to the library's
// synchronizer as the IDE does, and prints the folder again.
//
// Run after the build: java -cp target/classes example/PageFlowNavigatorExample.java DIR PATTERN
//                      [--include GLOB] [--exclude GLOB] ...
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.WorkingSet;
import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilters;
import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator;

public class PageFlowNavigatorExample {
  /** The technology extension: its page flows are the files whose names match a glob. */
  static class PatternPageFlowFilter extends IndexedPageFlowFolderContentLevelFilter {
    PatternPageFlowFilter(String fileNameGlob, PageFlowElementFactory factory) {
      super(factory);
      mFileNameGlob = fileNameGlob;
    }

    @Override
    public QueryCriteria createQueryCriteria() {
      return new QueryCriteria(mFileNameGlob);
    }

    @Override
    public boolean hasPageFlowElements(Project project) {
      return getPageFlowUrls(project).length > 0;
    }

    private final String mFileNameGlob;
  }

  /** The IDE's one Node for each file, by URL. */
  static final Map<URL, Node> NODES = new ConcurrentHashMap<URL, Node>();

  /** The navigator observes the folders that it shows. */
  static final Observer NAVIGATOR =
    (subject, change) -> System.out.println("structure changed: " + ((Element) subject).getShortLabel());

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println("usage: PageFlowNavigatorExample DIR PATTERN [--include GLOB] [--exclude GLOB] ...");
      System.exit(2);
    }
    Path dir = Path.of(args[0]).toRealPath();
    Project project = new Project(dir.toUri().toURL());
    Ide.setActiveProject(project);
    if (args.length > 2) {
      List<String> includes = new ArrayList<String>();
      List<String> excludes = new ArrayList<String>();
      for (int i = 2; i + 1 < args.length; i += 2) {
        ("--include".equals(args[i]) ? includes : excludes).add(args[i + 1]);
      }
      WorkingSet.setCurrentWorkingSetFilters(project, new PatternFilters(includes, excludes));
    }
    PageFlowElementFactory factory =
      (flowProject, url) -> new PageFlowNodeDecorator(NODES.computeIfAbsent(url, Node::new));

    // The navigator expands the project root, then fills the new level on a worker thread.
    PatternPageFlowFilter filter = new PatternPageFlowFilter(args[1], factory);
    List<Element> content = new ArrayList<Element>();
    filter.updateDir(new URLPath(), "", content, new ArrayList<String>(), new Context(project));
    Callable<List<Subject>> handler = filter.getUpdateDirRequestHandler();
    if (handler != null) {
      FutureTask<List<Subject>> task = new FutureTask<List<Subject>>(handler);
      new Thread(task, "navigator worker").start();
      task.get();
    }
    print(content);

    // The IDE reports file changes to the synchronizer on the event dispatch thread.
    PageFlowElementSynchronizer synchronizer = new PageFlowElementSynchronizer(factory);
    BufferedReader commands = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = commands.readLine()) != null; ) {
      String[] words = line.trim().split("\\s+");
      if (words[0].isEmpty()) {
        continue;
      }
      System.out.println("> " + line.trim());
      Path file = dir.resolve(words[1]).normalize();
      URL url = file.toUri().toURL();
      Node node = NODES.computeIfAbsent(url, Node::new);
      if ("save".equals(words[0])) {
        Files.createDirectories(file.getParent());
        Files.write(file, new byte[0], StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        EventQueue.invokeAndWait(() -> synchronizer.nodeSaved(new NodeEvent(node)));
      } else if ("rename".equals(words[0])) {
        Path newFile = Files.move(file, dir.resolve(words[2]).normalize());
        URL newUrl = newFile.toUri().toURL();
        // The IDE's Node for the file is the same object, now with the new URL.
        NODES.remove(url);
        node.setURL(newUrl);
        NODES.put(newUrl, node);
        EventQueue.invokeAndWait(() -> synchronizer.nodeRenamed(new NodeEvent(node), url, newUrl));
      } else if ("delete".equals(words[0])) {
        Files.delete(file);
        NODES.remove(url);
        EventQueue.invokeAndWait(() -> synchronizer.nodeDeleted(new NodeEvent(node)));
      } else {
        System.out.println("unknown command: " + words[0]);
      }
      print(content);
    }
  }

  static void print(List<Element> content) {
    for (Element element : content) {
      print(element, "");
    }
  }

  static void print(Element element, String indent) {
    System.out.println(indent + element.getShortLabel());
    if (element instanceof Folder) {
      ((Subject) element).attach(NAVIGATOR);
      for (Iterator children = element.getChildren(); children.hasNext(); ) {
        print((Element) children.next(), indent + "  ");
      }
    }
  }
}
