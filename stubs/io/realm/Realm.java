// Stand-in for io.realm.Realm (Realm Java 3.x): an in-memory store in place of Realm's native database, one
// store per default configuration. Managed objects of models with a generated proxy are those proxies, reading
// and writing their rows; other models are stored by their fields, and what is read back are fresh copies.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps each model in the in-memory store of this Realm's path instead of a native database file.
 * Writes, copies and detached copies of a model with a generated proxy call that proxy's static
 * methods by reflection. Each new proxy is built while the thread's object context holds this
 * Realm, the row and the column info, and the context is cleared afterwards. Models without a
 * proxy are written and read field by field in schema order, so what callers get back for them are
 * unmanaged copies.
 */
public class Realm extends BaseRealm {

    private static final String DEFAULT_REALM_NAME = "default.realm";
    private static String defaultPath = DEFAULT_REALM_NAME;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(String path) {
        super(path);
    }

    /**
     * Places the default Realm in the app's files folder, so each app data folder has its own store.
     */
    public static synchronized void init(Context context) {
        defaultPath = new File(context.getFilesDir(), DEFAULT_REALM_NAME).getAbsolutePath();
    }

    /**
     * Returns a new instance on every call, unlike Realm, which hands out a cached,
     * reference-counted instance per thread. Without init, this stub falls back to a relative
     * default.realm path, where Realm throws until Realm.init has been called.
     */
    public static synchronized Realm getDefaultInstance() {
        return new Realm(defaultPath);
    }

    /**
     * Runs the transaction and commits it; if it throws, every change it made is undone.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- writing

    public void insert(RealmModel object) {
        write(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        write(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        write(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        write(objects, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    public void deleteAll() {
        checkIfValid();
        for (Table table : sharedRealm.getTables()) {
            table.clear();
        }
    }

    private void write(RealmModel object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        Class<? extends RealmModel> clazz = modelClassOf(object);
        Class<?> proxyClass = RealmSchema.proxyClassOf(clazz);
        if (proxyClass != null) {
            invokeProxy(proxyClass, update ? "insertOrUpdate" : "insert", false, this, object,
                    new HashMap<RealmModel, Long>());
        } else {
            writeFields(clazz, object, update);
        }
    }

    private void write(Collection<? extends RealmModel> objects, boolean update) {
        checkIfValid();
        if (objects.isEmpty()) {
            return;
        }
        Class<?> proxyClass = RealmSchema.proxyClassOf(modelClassOf(objects.iterator().next()));
        if (proxyClass != null) {
            invokeProxy(proxyClass, update ? "insertOrUpdate" : "insert", true, this, objects.iterator(),
                    new HashMap<RealmModel, Long>());
        } else {
            for (RealmModel object : objects) {
                write(object, update);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<? extends RealmModel> clazz = modelClassOf(object);
        Class<?> proxyClass = RealmSchema.proxyClassOf(clazz);
        if (proxyClass != null) {
            return (E) invokeProxy(proxyClass, "copyOrUpdate", false, this, object, update,
                    new HashMap<RealmModel, RealmObjectProxy>());
        }
        // For a model class with no generated proxy, this returns an unmanaged copy read back from
        // the row. Realm instead returns a managed object from copyToRealm and refuses a class
        // outside its schema.
        return (E) readFields(clazz, writeFields(clazz, object, update));
    }

    /**
     * Writes a model without a proxy by its fields: a row with the same primary key is overwritten when update
     * is set and refused otherwise; without a primary key every write adds a row.
     */
    private long writeFields(Class<? extends RealmModel> clazz, RealmModel object, boolean update) {
        Table table = getTable(clazz);
        List<Field> fields = schema.getFields(clazz);
        long primaryKey = table.getPrimaryKey();
        long rowIndex;
        if (primaryKey == -1) {
            rowIndex = table.addEmptyRow();
        } else {
            Object key = fieldValue(fields.get((int) primaryKey), object);
            rowIndex = table.findFirst(primaryKey, key);
            if (rowIndex != -1 && !update) {
                Table.throwDuplicatePrimaryKeyException(key);
            }
            if (rowIndex == -1) {
                rowIndex = table.addEmptyRowWithPrimaryKey(key, false);
            }
        }
        for (int i = 0; i < fields.size(); i++) {
            if (i != primaryKey) {
                table.setValue(i, rowIndex, fieldValue(fields.get(i), object));
            }
        }
        return rowIndex;
    }

    // ---- reading

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * An unmanaged copy, which stays usable after the row changes or goes.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object, cache));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyFromRealm(E object,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        Class<? extends RealmModel> clazz = modelClassOf(object);
        Class<?> proxyClass = RealmSchema.proxyClassOf(clazz);
        // Copies any object of a class without a proxy, managed or not, where Realm throws for an
        // object that is not a valid managed one.
        if (proxyClass == null) {
            E copy = (E) newInstance(clazz);
            for (Field field : schema.getFields(clazz)) {
                setField(field, copy, fieldValue(field, object));
            }
            return copy;
        }
        if (!(object instanceof RealmObjectProxy) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) invokeProxy(proxyClass, "createDetachedCopy", false, object, 0, Integer.MAX_VALUE, cache);
    }

    /**
     * The object at a row: a managed proxy, or for a model without one a copy of the row's values.
     */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        Class<?> proxyClass = RealmSchema.proxyClassOf(clazz);
        if (proxyClass == null) {
            return clazz.cast(readFields(clazz, rowIndex));
        }
        return clazz.cast(newProxy(proxyClass, getTable(clazz), rowIndex, false, Collections.<String>emptyList()));
    }

    private RealmModel readFields(Class<? extends RealmModel> clazz, long rowIndex) {
        Table table = getTable(clazz);
        RealmModel object = newInstance(clazz);
        List<Field> fields = schema.getFields(clazz);
        for (int i = 0; i < fields.size(); i++) {
            setField(fields.get(i), object, table.getValue(i, rowIndex));
        }
        return object;
    }

    // ---- called by the generated proxies

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
            List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        long rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, true);
        return clazz.cast(newProxy(requireProxyClass(clazz), table, rowIndex, acceptDefaultValue, excludeFields));
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue,
            List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        long rowIndex = table.addEmptyRow();
        return clazz.cast(newProxy(requireProxyClass(clazz), table, rowIndex, acceptDefaultValue, excludeFields));
    }

    private Object newProxy(Class<?> proxyClass, Table table, long rowIndex, boolean acceptDefaultValue,
            List<String> excludeFields) {
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> modelClass = (Class<? extends RealmModel>) proxyClass.getSuperclass();
        final RealmObjectContext context = objectContext.get();
        try {
            context.set(this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(modelClass), acceptDefaultValue,
                    excludeFields);
            return newInstance(proxyClass);
        } finally {
            context.clear();
        }
    }

    // ---- reflection helpers

    private static Class<?> requireProxyClass(Class<?> clazz) {
        Class<?> proxyClass = RealmSchema.proxyClassOf(clazz);
        if (proxyClass == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no generated proxy.");
        }
        return proxyClass;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClassOf(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    /**
     * Calls a static method of a generated proxy. batch picks the overload taking an Iterator as its second
     * parameter.
     */
    static Object invokeProxy(Class<?> proxyClass, String name, boolean batch, Object... args) {
        for (Method method : proxyClass.getDeclaredMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals(name) && parameters.length == args.length
                    && (parameters.length > 1 && parameters[1] == Iterator.class) == batch) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RealmException("Cannot call " + name + " of " + proxyClass.getName(), e);
                }
            }
        }
        throw new RealmException(proxyClass.getName() + " has no method " + name);
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an instance of " + clazz.getName(), e);
        }
    }

    private static Object fieldValue(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    private static void setField(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + field.getName(), e);
        }
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new RealmException(cause.getMessage(), cause);
    }
}
