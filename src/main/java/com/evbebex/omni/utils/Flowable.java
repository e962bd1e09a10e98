/*
 * An empty class with no fields or methods.
 */
package com.evbebex.omni.utils;

public class Flowable {
}
