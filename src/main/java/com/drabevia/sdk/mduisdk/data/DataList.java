/*
 * Serializable page of results holding the page number, page size, total count and that page's
 * items, set and read through plain accessors.
 */
package com.drabevia.sdk.mduisdk.data;

import java.io.Serializable;
import java.util.List;

public final class DataList implements Serializable {
    private int page;
    private int page_size;
    private int total;

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * items is a raw List with no element type; getItems returns the stored reference itself,
     * which is null until setItems runs.
     */
    private List items;

    public final void setItems(List items) {
        this.items = items;
    }

    public final int getPageSize() {
        return page_size;
    }

    public final void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final List getItems() {
        return items;
    }
}
