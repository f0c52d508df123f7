/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.norvevik.data.bean;

public class Empty {
}
