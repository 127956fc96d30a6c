// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// the load-more footer type seen by OnMultiPurposeListener. The stand-in draws no footer, so callbacks get null.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
