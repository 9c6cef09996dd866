/*
 * Checks the resource bundles behind the page-flow strings in English and Japanese. strings()
 * reloads PageFlowDtArb and PageFlowDtLrb in a new class loader under a chosen default locale and
 * reads five strings through reflection: two by int id, three through get, res and format.
 */
package oracle.jdevimpl.webapp.pageflow.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class PageFlowStringsTest {
  @Test
  void stringsAreEnglishOrJapaneseByLocale() throws Exception {
    assertEquals(List.of("Page Flows",
                         "Summarizes the project's page flows, including ADF task flows, JSF page flows, and others",
                         "Common Page Flow Design-Time", "Page Flows", "Samples"),
                 strings(Locale.ENGLISH));
    assertEquals(List.of("ページ・フロー",
                         "ADFタスク・フロー、JSFページ・フロー、その他を含むプロジェクトのページ・フローをまとめたものです",
                         "共通ページ・フロー・デザインタイム", "ページ・フロー", "サンプル"),
                 strings(Locale.JAPANESE));
  }

  @Test
  void anUnknownKeyIsRefused() {
    // An unknown key throws rather than yielding a default string.
    assertThrows(MissingResourceException.class, () -> PageFlowDtLrb.get("NO_SUCH_KEY"));
  }

  /** Loads the bundle classes afresh under the locale, since each keeps the bundle it loaded first. */
  private static List<Object> strings(Locale locale) throws Exception {
    Locale saved = Locale.getDefault();
    Locale.setDefault(locale);
    // The location the bundle classes came from, so the new loader can load them again from there.
    URL classes = PageFlowDtArb.class.getProtectionDomain().getCodeSource().getLocation();
    try (URLClassLoader loader =
           new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
      Method getString = loader.loadClass(PageFlowDtArb.class.getName()).getMethod("getString", int.class);
      Class<?> lrb = loader.loadClass(PageFlowDtLrb.class.getName());
      // Each call goes to the freshly loaded class, not to the one this test was compiled against.
      return List.of(getString.invoke(null, PageFlowDtArb.ROOT_PAGE_FLOW_FOLDER_NAME),
                     getString.invoke(null, PageFlowDtArb.ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT),
                     lrb.getMethod("get", String.class).invoke(null, PageFlowDtLrb.EXTENSION_NAME),
                     lrb.getMethod("res", String.class).invoke(null, PageFlowDtLrb.PAGE_FLOWS_CATEGORY_TITLE),
                     lrb.getMethod("format", String.class, Object[].class)
                       .invoke(null, PageFlowDtLrb.PAGE_FLOWS_CATEGORY_SAMPLES_LABEL, new Object[0]));
    } finally {
      // Restored so that later tests run under the original default locale.
      Locale.setDefault(saved);
    }
  }
}
