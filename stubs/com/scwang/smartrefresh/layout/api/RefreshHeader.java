// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// the refresh header type seen by OnMultiPurposeListener. The stand-in draws no header, so callbacks get null.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
