// Part of the stand-in for com.google.firebase:firebase-database (no such class in the real library):
// converts between Java objects and the nodes of the in-process tree (see FirebaseDatabase).
// Nodes: TreeMap<String, Object> in key order (never empty), String, Long, Double, Boolean; null = absent.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class TreeMapper {

    /** Keys that are 32-bit integers come first, by value; the others follow as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a), y = intKey(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private TreeMapper() {
    }

    static Integer intKey(String key) {
        try {
            Integer value = Integer.valueOf(key);
            return value.toString().equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String checkKey(String key) {
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (".#$[]/".indexOf(c) >= 0 || c < 32 || c == 127) {
                throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
        if (key.isEmpty()) throw new DatabaseException("Invalid key: empty");
        return key;
    }

    // ---- Java object -> node

    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) throw new DatabaseException("Map keys must be Strings: " + entry.getKey());
                putNode(map, checkKey((String) entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) putNode(map, String.valueOf(index++), item);
        } else if (value.getClass().isArray() || value instanceof Character) {
            throw new DatabaseException("Cannot store " + value.getClass().getName() + "; use a List or a String");
        } else {
            for (Map.Entry<String, Object> entry : properties(value).entrySet()) putNode(map, entry.getKey(), entry.getValue());
        }
        return map.isEmpty() ? null : map;
    }

    private static void putNode(Map<String, Object> map, String key, Object value) {
        Object node = toNode(value);
        if (node != null) map.put(key, node);
    }

    /** Public getters (getX, isX) and public fields, leaving out @Exclude ones. */
    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                        || method.isBridge() || method.isAnnotationPresent(Exclude.class)) continue;
                properties.put(decapitalize(name.substring(prefix)), method.invoke(bean));
            }
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Exclude.class)) continue;
                properties.put(field.getName(), field.get(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot read " + bean.getClass().getName(), e);
        }
        return properties;
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0))) return name;
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // ---- node -> Java object

    /** A fresh mutable copy; a map keyed 0..n (at least half filled) becomes a List. */
    static Object toRaw(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> entry : map.entrySet()) list.set(Integer.parseInt((String) entry.getKey()), toRaw(entry.getValue()));
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) copy.put((String) entry.getKey(), toRaw(entry.getValue()));
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromNode(Object node, Type type) {
        if (node == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof TypeVariable) type = Object.class;
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        Class<?> target = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (target == Object.class) return toRaw(node);
        if (target == String.class) return as(node, String.class, target);
        if (target == Boolean.class || target == boolean.class) return as(node, Boolean.class, target);
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)) return number((Number) as(node, Number.class, target), target);
        if (target.isEnum()) {
            try {
                return Enum.valueOf((Class) target, (String) as(node, String.class, target));
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("No enum constant " + node + " in " + target.getName(), e);
            }
        }
        Map<String, Object> map = (Map<String, Object>) as(node, Map.class, target);
        if (Map.class.isAssignableFrom(target)) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                result.put(entry.getKey(), fromNode(entry.getValue(), arguments == null ? Object.class : arguments[1]));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(target)) {
            List<Object> result = new ArrayList<>();
            for (Object item : map.values()) result.add(fromNode(item, arguments == null ? Object.class : arguments[0]));
            return Set.class.isAssignableFrom(target) ? new HashSet<>(result) : result;
        }
        return toBean(map, target);
    }

    private static Object as(Object node, Class<?> kind, Class<?> target) {
        if (kind.isInstance(node)) return node;
        throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + target.getName());
    }

    private static Object number(Number n, Class<?> target) {
        if (target == int.class || target == Integer.class) return n.intValue();
        if (target == long.class || target == Long.class) return n.longValue();
        if (target == double.class || target == Double.class) return n.doubleValue();
        if (target == float.class || target == Float.class) return n.floatValue();
        if (target == short.class || target == Short.class) return n.shortValue();
        if (target == byte.class || target == Byte.class) return n.byteValue();
        if (target.isInstance(n)) return n;
        throw new DatabaseException("Can't convert a number to type " + target.getName());
    }

    /**
     * Needs a no-argument constructor. Each key goes to a public setter (setKey) or else to a field named key or
     * isKey (any visibility, so Kotlin vals work), matched without regard to case; unknown keys are ignored.
     */
    private static Object toBean(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) set(bean, entry.getKey(), entry.getValue());
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot fill " + type.getName(), e);
        }
    }

    private static void set(Object bean, String key, Object node) throws ReflectiveOperationException {
        for (Method method : bean.getClass().getMethods()) {
            if (method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())
                    && method.getName().equalsIgnoreCase("set" + key)) {
                method.invoke(bean, fromNode(node, method.getGenericParameterTypes()[0]));
                return;
            }
        }
        // When neither a setter nor a field matches, the key is dropped with no message, whereas
        // Firebase logs a warning for it.
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())
                        && (field.getName().equalsIgnoreCase(key) || field.getName().equalsIgnoreCase("is" + key))) {
                    field.setAccessible(true);
                    field.set(bean, fromNode(node, field.getGenericType()));
                    return;
                }
            }
        }
    }
}
