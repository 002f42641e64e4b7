/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served in this form): a row that picks its layout by type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
