/*
 * Copies between unrelated objects by reflection. copyGetters first indexes the target's public
 * setters by property name and boxed type, then matches each public getter of the source against
 * that index. box lets int and Integer share a key.
 */
package com.gallavia.base.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies every value readable through a getter of from into the setter of the same property on
 * to. A primitive and its wrapper count as one type; a null is not passed to a primitive setter.
 */
public class BeanCopier {

    public static void copyGetters(Object from, Object to) throws Exception {
        Map<String, Method> setters = new HashMap<>();
        for (Method m : to.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterTypes().length == 1) {
                // The key is the name after set plus the boxed type name, so setAge(int) is filed
                // under Age:java.lang.Integer, and overloads taking other types get their own
                // keys.
                setters.put(m.getName().substring(3) + ":" + box(m.getParameterTypes()[0]).getName(), m);
            }
        }
        for (Method getter : from.getClass().getMethods()) {
            String name = getter.getName();
            // Skipping methods declared by Object keeps getClass out of the copy.
            if (getter.getParameterTypes().length != 0 || getter.getDeclaringClass() == Object.class) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2) {
                property = name.substring(2);
            } else {
                continue;
            }
            // Types must match exactly after boxing, so a getter that returns a subclass of the
            // setter's parameter type finds no setter.
            Method setter = setters.get(property + ":" + box(getter.getReturnType()).getName());
            if (setter == null) {
                continue;
            }
            Object value = getter.invoke(from);
            // Only primitive setters skip a null; a wrapper or object setter receives the null and
            // overwrites the target's value.
            if (value == null && setter.getParameterTypes()[0].isPrimitive()) {
                continue;
            }
            setter.invoke(to, value);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
