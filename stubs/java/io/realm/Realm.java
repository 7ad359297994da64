package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm's Android database, whose native library runs only on a phone: an in-memory
 * object store, one table per class, kept for the life of the process. Objects are stored as they
 * are given, so a stored object and the one handed back by a query are the same instance.
 */
public class Realm {
    private static final Realm defaultInstance = new Realm();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    /** The store lives in memory for the life of the process, so there is nothing to release. */
    public void close() {
    }

    public synchronized void executeTransaction(Transaction transaction) {
        // A transaction that throws keeps its writes here; Realm rolls them back.
        transaction.execute(this);
    }

    /**
     * Realm throws outside a transaction or on a duplicate primary key; this stub stores the
     * object anyway.
     */
    public synchronized <E> E copyToRealm(E object) {
        table(object.getClass()).add(object);
        return object;
    }

    /** Replaces the stored object of the same class whose @PrimaryKey field has the same value. */
    public synchronized <E> E copyToRealmOrUpdate(E object) {
        List<Object> table = table(object.getClass());
        Object key = primaryKey(object);
        table.removeIf(stored -> Objects.equals(primaryKey(stored), key));
        table.add(object);
        return object;
    }

    public synchronized void delete(Class<?> clazz) {
        table(clazz).clear();
    }

    public synchronized <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>(table(clazz)));
    }

    private List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static Object fieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object primaryKey(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return fieldValue(object, field);
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }
}
