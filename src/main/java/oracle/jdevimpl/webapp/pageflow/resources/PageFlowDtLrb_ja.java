/*
 * Supplies the Japanese text for the page flow plugin's keyed strings as a ListResourceBundle,
 * which ResourceBundle lookup finds as the ja variant of PageFlowDtLrb.
 */
package oracle.jdevimpl.webapp.pageflow.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle class, which holds all string literals for this plugin
 * This class maps all the base string keys to ones in Japanese. 
 *
 */
public class PageFlowDtLrb_ja extends ListResourceBundle {
    
    @Override        
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each row pairs a key with its Japanese text; the keys must match those in PageFlowDtLrb
     * exactly, since a key absent here falls back to the parent bundle's English text.
     */
    final static Object[][] contents = {
        {"EXTENSION_NAME", "共通ページ・フロー・デザインタイム"},
        {"EXTENSION_OWNER", "Oracle"},
        {"PAGE_FLOWS_CATEGORY_TITLE", "ページ・フロー"}, 
        {"PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT", "ページ・フローでは、アプリケーションのWebページとナビゲーションを定義します。"}, 
        {"PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL", "キュー・カード"}, 
        {"PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL", "チュートリアル"}, 
        {"PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL", "詳細なヘルプ"}, 
        {"PAGE_FLOWS_CATEGORY_SAMPLES_LABEL", "サンプル"}, 
    };
    /**
     * These key names repeat the ones declared in PageFlowDtLrb, and lookups through
     * PageFlowDtLrb.get go by the string value, so the two sets must stay equal.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String PAGE_FLOWS_CATEGORY_TITLE = 
      "PAGE_FLOWS_CATEGORY_TITLE";
    public static final String PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT = 
      "PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT";
    public static final String PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL = 
      "PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL = 
      "PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL = 
      "PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_SAMPLES_LABEL = 
      "PAGE_FLOWS_CATEGORY_SAMPLES_LABEL";
}
