/*
 * Page of items for Gson; JSON keys current_page, per_page and list fill page, size and items.
 */
package com.galtevio.migu.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 分页
 */
public class Pagination<T> {

    public int total;
    @SerializedName("current_page")
    public int page;
    @SerializedName("per_page")
    public int size;
    @SerializedName("list")
    public List<T> items;

}
