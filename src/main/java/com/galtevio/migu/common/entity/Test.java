/*
 * Generic class with a type parameter T and no fields or methods.
 */
package com.galtevio.migu.common.entity;

public class Test<T> {
}
