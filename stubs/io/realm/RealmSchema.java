// Stand-in for io.realm.RealmSchema (Realm Java 3.x): the classes of one in-memory stand-in store and their
// tables. A model with a generated proxy (io.realm.<Model>RealmProxy) gets its table from the proxy's
// createRealmObjectSchema and its column info from the proxy's validateTable; any other model gets one column
// per field (String, double, boolean; @PrimaryKey and @Required read from the field).
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmSchema {

    private static final String TABLE_PREFIX = "class_";
    private static final Map<String, RealmSchema> SCHEMAS_BY_PATH = new HashMap<>();
    private static final Map<Class<?>, Class<?>> PROXY_CLASSES = new HashMap<>();

    final SharedRealm sharedRealm;
    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private final Map<Class<?>, List<Field>> plainFields = new HashMap<>();

    private RealmSchema(String path) {
        sharedRealm = new SharedRealm(path);
    }

    /**
     * One schema, and so one store, per path.
     */
    static synchronized RealmSchema forPath(String path) {
        RealmSchema schema = SCHEMAS_BY_PATH.get(path);
        if (schema == null) {
            schema = new RealmSchema(path);
            SCHEMAS_BY_PATH.put(path, schema);
        }
        return schema;
    }

    /**
     * The generated proxy class of a model, or null when it has none.
     */
    static synchronized Class<?> proxyClassOf(Class<?> modelClass) {
        if (!PROXY_CLASSES.containsKey(modelClass)) {
            Class<?> proxyClass;
            try {
                proxyClass = Class.forName("io.realm." + modelClass.getSimpleName() + "RealmProxy", true,
                        modelClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                proxyClass = null;
            }
            PROXY_CLASSES.put(modelClass, proxyClass);
        }
        return PROXY_CLASSES.get(modelClass);
    }

    public synchronized boolean contains(String className) {
        return objectSchemas.containsKey(className);
    }

    synchronized RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema(sharedRealm.getTable(TABLE_PREFIX + className));
        objectSchemas.put(className, objectSchema);
        return objectSchema;
    }

    public synchronized RealmObjectSchema get(String className) {
        return objectSchemas.get(className);
    }

    /**
     * The column info of a model with a generated proxy, its table set up on first use.
     */
    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            Class<?> proxyClass = proxyClassOf(clazz);
            if (proxyClass == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no generated proxy.");
            }
            Realm.invokeProxy(proxyClass, "createRealmObjectSchema", false, this);
            columnInfo = (ColumnInfo) Realm.invokeProxy(proxyClass, "validateTable", false, sharedRealm, false);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    synchronized Table getTable(Class<? extends RealmModel> clazz) {
        if (proxyClassOf(clazz) != null) {
            getColumnInfo(clazz);
        } else {
            getFields(clazz);
        }
        return sharedRealm.getTable(TABLE_PREFIX + clazz.getSimpleName());
    }

    /**
     * The stored fields of a model without a proxy; field i is column i of its table.
     */
    synchronized List<Field> getFields(Class<?> clazz) {
        List<Field> fields = plainFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            RealmObjectSchema objectSchema = create(clazz.getSimpleName());
            for (Field field : fields) {
                boolean primary = field.isAnnotationPresent(PrimaryKey.class);
                boolean required = field.getType().isPrimitive() || field.isAnnotationPresent(Required.class);
                objectSchema.add(field.getName(), fieldType(field), primary, primary, required);
            }
            plainFields.put(clazz, fields);
        }
        return fields;
    }

    private static RealmFieldType fieldType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == double.class || type == Double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        throw new IllegalArgumentException("Field '" + field.getName() + "' has a type this store does not keep: "
                + type.getName());
    }
}
