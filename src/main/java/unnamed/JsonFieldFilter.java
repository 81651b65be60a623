/*
 * Acts as a fastjson property pre-filter that decides, for each property name, whether
 * serialization keeps it. The constructor collects the name of every @JSONField-annotated field
 * declared on the given class into an include set. apply keeps everything for null sources or
 * objects of other classes, drops names in the exclude set, and, when the include set is
 * non-empty, drops any name not in it. The exclude set starts empty and can only be filled through
 * the live set that getExcludeFields returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    private final Set<String> includeFields = new HashSet<>();
    private final Set<String> excludeFields = new HashSet<>();

    /**
     * getDeclaredFields reads only fields declared directly on clazz, not inherited ones. A null
     * clazz throws on that call.
     */
    public JsonFieldFilter(Class<? extends com.telmeno.core.adcore.ad.statistics.bean.f> clazz) {
        this.targetClass = clazz;

        //根据cls 的field 来筛选字段
        Field[] fields = clazz.getDeclaredFields();
        for (Field field: fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // Adds the annotation's name attribute, not the Java field name. If a field leaves
                // name at its default, that default value is added. Duplicate names collapse into
                // one entry.
                includeFields.add(annotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long t = System.currentTimeMillis();
        Class<?> value = targetClass;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216454L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the live set rather than a copy, so any change a caller makes alters later apply
     * results. The same holds for getExcludeFields.
     */
    public Set<String> getIncludeFields() {
        long t = System.currentTimeMillis();
        Set<String> value = includeFields;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216454L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Set<String> getExcludeFields() {
        long t = System.currentTimeMillis();
        Set<String> value = excludeFields;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216454L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Checks run in a fixed order: null source, type mismatch, exclude, then include, so exclusion
     * wins when a name is in both sets. Example: with include {a,b} and exclude {b}, a is kept
     * while b and c are dropped. With include empty, c is kept.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long t = System.currentTimeMillis();
        //不存在则保留
        if (source == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1696754216454L) {
                System.out.println(elapsed
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        //不是targetClass的实例则保留
        if (targetClass != null && !targetClass.isInstance(source)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1696754216454L) {
                System.out.println(elapsed
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        //黑名单
        if (excludeFields.contains(name)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1696754216454L) {
                System.out.println(elapsed
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //白名单
        if (includeFields.size() != 0 && !includeFields.contains(name)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1696754216454L) {
                System.out.println(elapsed
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216454L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
