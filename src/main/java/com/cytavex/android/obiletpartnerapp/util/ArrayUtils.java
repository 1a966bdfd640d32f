package com.cytavex.android.obiletpartnerapp.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ArrayUtils {

    public interface Mapper<T, R> {
        R map(T item);
    }

    /**
     * Maps each item in order; a null source gives an empty list. The element type of the result
     * is the one the caller asks for, so it is not checked against the mapper's result.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> List<R> map(List<T> source, Mapper<? super T, ?> mapper) {
        List<Object> result = new ArrayList<>();
        if (source == null) {
            return (List<R>) result;
        }
        for (T item : source) {
            result.add(mapper.map(item));
        }
        return (List<R>) result;
    }
}
