package com.android.internal.util;

/**
 * Stand-in for the platform-internal interface of older Android releases that fresco 0.14.1's
 * image pipeline calls (ImagePipeline's cache predicates); Android 15, which Robolectric hosts
 * here, no longer has it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
