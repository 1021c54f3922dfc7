package com.garbefen.mmk.keystore.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model of a screen from the type arguments of its generic base class,
 * e.g. getT(this, 0) for P and getT(this, 1) for M of BaseAbstractActivity&lt;P, M&gt;.
 */
public class TUtil {

    /**
     * A new instance of the i-th type argument of the nearest generic superclass of o, made with
     * its no-argument constructor; null when there is none or it cannot be made (an abstract class
     * or an interface).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (i < 0 || i >= args.length) {
                    return null;
                }
                Type arg = args[i];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return ((Class<T>) arg).newInstance();
                } catch (InstantiationException | IllegalAccessException | RuntimeException e) {
                    return null;
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
