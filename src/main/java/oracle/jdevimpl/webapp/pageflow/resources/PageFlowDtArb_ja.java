package oracle.jdevimpl.webapp.pageflow.resources;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This class maps {@link PageFlowDtArb} to strings in Japanese.
 * 
 * @see PageFlowDtArb
 */
public final class PageFlowDtArb_ja extends ArrayResourceBundle {
    public static final int ROOT_PAGE_FLOW_FOLDER_NAME = 0;
    public static final int ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT = 1;

    protected Object[] getContents() {
        return contents;
    }

    /**
     * Entries must stay in the same order as PageFlowDtArb.contents because lookups are by index,
     * not by key.
     */
    private static final Object[] contents = {
        // 0 - ROOT_PAGE_FLOW_FOLDER_NAME
        "ページ・フロー",
        // 1 - ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT
        "ADFタスク・フロー、JSFページ・フロー、その他を含むプロジェクトのページ・フローをまとめたものです"
    };
}
