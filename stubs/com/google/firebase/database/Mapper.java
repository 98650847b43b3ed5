// Stand-in for Firebase Realtime Database (not served here): see FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/** Turns values into the stored tree (maps, Strings, numbers, Booleans) and back into classes. */
class Mapper {
    static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into strings with String.valueOf. Firebase rejects
                // maps whose keys are not strings.
                putChild(map, String.valueOf(entry.getKey()), toData(entry.getValue()));
            }
        } else {
            // Only public getters whose names start with get are read. Firebase also writes public
            // fields and boolean getters named with is.
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (getter.getParameterCount() == 0 && !Modifier.isStatic(getter.getModifiers())
                        && getter.getDeclaringClass() != Object.class && name.startsWith("get") && name.length() > 3) {
                    try {
                        putChild(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), toData(getter.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Could not read " + name + ": " + e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child != null) {
            map.put(key, child);
        }
    }

    static Object fromData(Object value, Class<?> type) {
        if (value == null || type.isInstance(value) && !(value instanceof Map)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class || type == long.class) {
                return number.longValue();
            } else if (type == Integer.class || type == int.class) {
                return number.intValue();
            } else if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
        }
        if (type == Object.class || type == Map.class) {
            return new TreeMap<>((Map<?, ?>) value);
        }
        try {
            Object model = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                // Each value goes straight into the declared field of that name, even a private
                // one, and keys with no such field are skipped without a word. Firebase prefers
                // setters and logs a warning for such keys.
                Field field = field(type, (String) child.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(model, fromData(child.getValue(), field.getType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " could not be filled: " + e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
