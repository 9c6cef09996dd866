package oracle.jdevimpl.webapp.pageflow.navigator;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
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
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.net.URLPath;

/** A web project on disk, with the caller's side of the library joined as the README's example joins it. */
final class SampleProject {
  /** The README's sample directory. */
  static final String[] SAMPLE_FILES = {
    "index-flow.xml", "WEB-INF/adfc-flow.xml", "WEB-INF/flows/orders-flow.xml",
    "WEB-INF/flows/admin/Users-flow.xml", "META-INF/Meta-flow.xml", "flows/cart-flow.xml",
    "pages/checkout-flow.xml", "WEB-INF/web.xml"
  };

  /** The README's sample listed with PATTERN *-flow.xml. */
  static final String SAMPLE_TREE = String.join("\n", "Page Flows", "  flows", "    admin",
    "      Users-flow.xml", "    cart-flow.xml", "    orders-flow.xml", "  pages", "    checkout-flow.xml",
    "  adfc-flow.xml", "  index-flow.xml", "  Meta-flow.xml", "");

  /** A technology extension whose page flows are the files matching a name glob. */
  static class PatternFilter extends IndexedPageFlowFolderContentLevelFilter {
    PatternFilter(String glob, PageFlowElementFactory factory, PageFlowFilter filter) {
      super(factory, filter);
      mGlob = glob;
    }

    @Override
    public QueryCriteria createQueryCriteria() {
      return new QueryCriteria(mGlob);
    }

    @Override
    public boolean hasPageFlowElements(Project project) {
      return getPageFlowUrls(project).length > 0;
    }

    private final String mGlob;
  }

  SampleProject(Path dir, String... files) throws IOException {
    mDir = dir.toRealPath();
    for (String file : files) {
      write(file);
    }
    project = new Project(mDir.toUri().toURL());
    Ide.setActiveProject(project);
  }

  final Project project;
  final Map<URL, Node> nodes = new ConcurrentHashMap<URL, Node>();
  final PageFlowElementFactory factory =
    (flowProject, url) -> new PageFlowNodeDecorator(nodes.computeIfAbsent(url, Node::new));
  /** The labels of the folders whose observers were told that their structure changed. */
  final List<String> told = new ArrayList<String>();
  final Observer observer = (subject, change) -> told.add(((Element) subject).getShortLabel());

  Path write(String file) throws IOException {
    Path path = mDir.resolve(file).normalize();
    Files.createDirectories(path.getParent());
    return Files.write(path, new byte[0]);
  }

  URL url(String file) throws MalformedURLException {
    return mDir.resolve(file).normalize().toUri().toURL();
  }

  /** Expands the project root as the navigator does and fills its content on a worker thread. */
  List<Element> expand(AbstractPageFlowFolderContentLevelFilter filter, String dirRelPath) throws Exception {
    List<Element> content = new ArrayList<Element>();
    filter.updateDir(new URLPath(), dirRelPath, content, new ArrayList<String>(), new Context(project));
    Callable<List<Subject>> handler = filter.getUpdateDirRequestHandler();
    if (handler != null) {
      FutureTask<List<Subject>> task = new FutureTask<List<Subject>>(handler);
      new Thread(task).start();
      task.get();
    }
    return content;
  }

  String expandTree(String glob, PageFlowFilter filter) throws Exception {
    return tree(expand(new PatternFilter(glob, factory, filter), ""));
  }

  /** The content as the example prints it; the folders shown are observed, as the navigator does. */
  String tree(List<? extends Element> content) {
    StringBuilder tree = new StringBuilder();
    for (Element element : content) {
      print(element, "", tree);
    }
    return tree.toString();
  }

  private void print(Element element, String indent, StringBuilder tree) {
    tree.append(indent).append(element.getShortLabel()).append('\n');
    if (element instanceof Folder) {
      ((Subject) element).attach(observer);
      for (Iterator children = element.getChildren(); children.hasNext(); ) {
        print((Element) children.next(), indent + "  ", tree);
      }
    }
  }

  RootPageFlowFolder root() {
    return PageFlowFolderUtils.findRootPageFlowFolder(project);
  }

  private final Path mDir;
}
