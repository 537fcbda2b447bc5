/* Stand-in for the LitePal library (org.litepal.crud.DataSupport, 1.x): a model row in the app's SQLite database, one
 * table per model class (named after it, made on first use) with an auto-increment id and a column for each
 * non-static, non-transient int/long/double/float/boolean/String field. Values are always bound, never put in SQL. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    /** The classes whose table is known to exist in sDatabase. */
    private static final Set<Class<?>> sCreated = new HashSet<>();
    private static SQLiteDatabase sDatabase;

    private long id;

    /** Inserts the row (and sets its id), or updates it when it has one. */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = values(this);
        if (id > 0) {
            return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = db.insert(table(getClass()), null, values);
        return id > 0;
    }

    public synchronized int delete() {
        if (id <= 0) {
            return 0;
        }
        int rows = database(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }

    /** All rows of the class in id order. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    if (type == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else if (type == double.class) {
                        field.setDouble(model, cursor.getDouble(index));
                    } else if (type == float.class) {
                        field.setFloat(model, cursor.getFloat(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    } else {
                        field.set(model, cursor.getString(index));
                    }
                }
                ((DataSupport) model).id = cursor.getLong(cursor.getColumnIndex("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** Deletes all rows of the class. */
    public static synchronized int deleteAll(Class<?> modelClass) {
        return database(modelClass).delete(table(modelClass), null, null);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The stored fields: those of the model class and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> z = modelClass; z != DataSupport.class && z != null; z = z.getSuperclass()) {
            for (Field field : z.getDeclaredFields()) {
                int mod = field.getModifiers();
                Class<?> type = field.getType();
                // Only primitive int, long, double, float and boolean fields and String fields
                // become columns here. LitePal also stores boxed numbers, char, short, byte and
                // java.util.Date fields, which this stub silently leaves out of both the table and
                // the saved values.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || !(type == int.class || type == long.class || type == double.class || type == float.class
                        || type == boolean.class || type == String.class)) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        return type == double.class || type == float.class ? "real" : "integer";
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != sDatabase) {
            sDatabase = db;
            sCreated.clear();
        }
        if (sCreated.add(modelClass)) {
            // The table is made only when it is absent, so a field added to a model later never
            // gets a column and saves that include it fail. LitePal instead alters its tables when
            // the version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else if (value instanceof Double) {
                    values.put(field.getName(), (Double) value);
                } else if (value instanceof Float) {
                    values.put(field.getName(), (Float) value);
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
