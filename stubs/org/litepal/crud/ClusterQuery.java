// Stand-in for LitePal's ClusterQuery (org.litepal.crud): a query built by DataSupport.where,
// run by find over the class's table, rows in the order they were saved.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final String[] conditions;
    private String limit;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<Field> columns = LitePal.getColumns(modelClass);
        List<T> rows = new ArrayList<T>();
        // Sorted by id here; LitePal orders only when order() is called.
        try (Cursor cursor = LitePal.getDatabase().query(modelClass.getSimpleName(), null, selection, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                // Types besides String, long, int, boolean and double go to setFloat; LitePal also
                // maps Date.
                for (Field f : columns) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, cursor.getString(i));
                    else if (t == long.class) f.setLong(row, cursor.getLong(i));
                    else if (t == int.class) f.setInt(row, cursor.getInt(i));
                    else if (t == boolean.class) f.setBoolean(row, cursor.getInt(i) != 0);
                    else if (t == double.class) f.setDouble(row, cursor.getDouble(i));
                    else f.setFloat(row, cursor.getFloat(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }
}
