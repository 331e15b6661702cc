package com.zaltavan.aibanjinsheng.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a bean into a request form.
 */
public class MapTrunPojo {

    /**
     * The bean's own non-static fields by name; null values are left out (Retrofit refuses them).
     */
    public static Map<String, Object> object2Map(Object obj) {
        // Keys are the field names as declared, so renaming a bean field renames the form key
        // sent.
        Map<String, Object> map = new HashMap<>();
        // Only the class's own fields: fields inherited from a superclass are not included.
        for (Field field : obj.getClass().getDeclaredFields()) {
            // Statics and synthetic fields are not bean state and would add stray keys.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            // Needed to read private fields.
            field.setAccessible(true);
            try {
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and left out; the rest are still returned.
                MyLog.e("object2Map", e);
            }
        }
        return map;
    }
}
