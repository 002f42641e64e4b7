/*
 * Response envelope: code, message from JSON key msg, and typed data.
 */
package com.galtevio.migu.common.entity;

import com.google.gson.annotations.SerializedName;

//业务实体类基类
public class BaseJson<T> {

    public int code;
    @SerializedName("msg")
    public String message;
    public T data;

}
