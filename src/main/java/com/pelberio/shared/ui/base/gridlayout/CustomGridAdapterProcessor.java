package com.pelberio.shared.ui.base.gridlayout;

/**
 * A CustomAdapterProcessor that lays its items out in columns.
 */
public interface CustomGridAdapterProcessor extends CustomAdapterProcessor {

    void setColumnCount(int columnCount);

    void removeAllViews();
}
