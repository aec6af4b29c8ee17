// Stand-in for a small ORM library's database class: a small working version written for this project.
package db.orm.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores simple beans in SQLite, one table per class, one column per field.
 */
public class OrmDatabase {

    private static final String DB_NAME = "orm.db";

    private final SQLiteDatabase db;

    private OrmDatabase(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
    }

    /** Opens (or creates) the database. */
    public static OrmDatabase create(Context context) {
        return new OrmDatabase(context);
    }

    /** Returns all rows of the class's table matching the SQL where clause (null means all). */
    public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        ensureTable(clazz);
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(clazz.getSimpleName(), null, where, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Field field : columnFields(clazz)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(bean, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(bean, cursor.getLong(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(bean, cursor.getFloat(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(bean, cursor.getDouble(index));
                    } else if (type == String.class) {
                        field.set(bean, cursor.getString(index));
                    }
                }
                result.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Inserts the bean and sets the generated id on its id field, if any. */
    public synchronized void save(Object entity) {
        Class<?> clazz = entity.getClass();
        ensureTable(clazz);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columnFields(clazz)) {
                if (field.getName().equals("id")) {
                    idField = field;
                    continue;
                }
                Object value = field.get(entity);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                }
            }
            long rowId = db.insert(clazz.getSimpleName(), null, values);
            if (idField != null && rowId != -1) {
                Class<?> type = idField.getType();
                if (type == int.class || type == Integer.class) {
                    idField.set(entity, (int) rowId);
                } else if (type == long.class || type == Long.class) {
                    idField.set(entity, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void ensureTable(Class<?> clazz) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(clazz.getSimpleName()).append(" (");
        boolean first = true;
        for (Field field : columnFields(clazz)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            if (field.getName().equals("id")) {
                sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    private static List<Field> columnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                    || sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }
}
