// Stand-in for the app's REST server, which can't be had here: puts store records into the shape of the app's Result beans.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * 按 App 的 Result 类型输出 JSON：只写出该类型声明的字段（字段名跟着 App 的类走），
 * 缺的 String 给 ""、缺的列表给 []、数字和布尔给 0 / false；嵌套对象只有记录里有时才写出。
 * 记录里多余的字段（密码、播放文件等服务器自己的字段）不会写出去。
 */
final class Shape {

    private Shape() {
    }

    static JsonElement of(Type type, JsonElement src) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type raw = p.getRawType();
            if (raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw)) {
                return list(p.getActualTypeArguments()[0], src);
            }
            return src == null ? JsonNull.INSTANCE : src;
        }
        if (!(type instanceof Class)) {
            return src == null ? JsonNull.INSTANCE : src;
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) {
            if (src == null || src.isJsonNull()) {
                return new JsonPrimitive("");
            }
            return src.isJsonPrimitive() ? new JsonPrimitive(src.getAsString()) : new JsonPrimitive(src.toString());
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class) {
            if (src != null && src.isJsonPrimitive()) {
                try {
                    return new JsonPrimitive((long) Double.parseDouble(src.getAsString()));
                } catch (NumberFormatException e) {
                    // 不是数字：按缺省值
                }
            }
            return c.isPrimitive() ? new JsonPrimitive(0) : JsonNull.INSTANCE;
        }
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) {
            if (src != null && src.isJsonPrimitive()) {
                try {
                    return new JsonPrimitive(Double.parseDouble(src.getAsString()));
                } catch (NumberFormatException e) {
                    // 不是数字：按缺省值
                }
            }
            return c.isPrimitive() ? new JsonPrimitive(0) : JsonNull.INSTANCE;
        }
        if (c == boolean.class || c == Boolean.class) {
            if (src != null && src.isJsonPrimitive()) {
                return new JsonPrimitive(src.getAsBoolean());
            }
            return c.isPrimitive() ? new JsonPrimitive(false) : JsonNull.INSTANCE;
        }
        if (Collection.class.isAssignableFrom(c)) {
            return list(Object.class, src);
        }
        if (c == Object.class || !c.getName().startsWith("com.meldaren.")) {
            return src == null ? JsonNull.INSTANCE : src;
        }
        if (src == null || !src.isJsonObject()) {
            return JsonNull.INSTANCE;
        }
        JsonObject in = src.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || out.has(f.getName())) {
                    continue;
                }
                JsonElement v = of(f.getGenericType(), in.get(f.getName()));
                if (!v.isJsonNull()) {
                    out.add(f.getName(), v);
                }
            }
        }
        return out;
    }

    /**
     * 同一路径有两个 Result 类型时（例如 getUserInfo），把两种形状合在一起
     */
    static JsonObject both(Type a, Type b, JsonElement src) {
        JsonObject out = of(a, src).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : of(b, src).getAsJsonObject().entrySet()) {
            if (!out.has(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static JsonArray list(Type item, JsonElement src) {
        JsonArray out = new JsonArray();
        if (src != null && src.isJsonArray()) {
            for (JsonElement e : src.getAsJsonArray()) {
                out.add(item == Object.class ? e : of(item, e));
            }
        }
        return out;
    }
}
