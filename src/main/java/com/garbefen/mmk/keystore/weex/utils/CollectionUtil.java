package com.garbefen.mmk.keystore.weex.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Conversions between arrays and collections.
 */
public class CollectionUtil {

    /** A new list holding the array's elements in order; empty for a null array. */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... array) {
        if (array == null) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(Arrays.asList(array));
    }

    /** A new array of the given element type holding the collection's elements in order. */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<? extends T> collection, Class<T> type) {
        int size = collection == null ? 0 : collection.size();
        T[] array = (T[]) Array.newInstance(type, size);
        return size == 0 ? array : collection.toArray(array);
    }
}
