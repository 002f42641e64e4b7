package com.galtevio.migu.common.entity;

/**
 * description: 分页json
 */
public class PageJson<T> extends BaseJson<Pagination<T>> {
}
