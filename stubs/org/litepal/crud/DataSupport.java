// Stand-in for LitePal's DataSupport (org.litepal.crud): the base of the app's table classes, saving
// a row of the class's table and querying rows back (see org.litepal.LitePal for the tables).
package org.litepal.crud;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class DataSupport {
    /** The row's id once saved or read; transient, so neither a column nor a JSON field. */
    transient long baseObjId;

    protected boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it when it was saved or read before; false when SQLite refuses it. */
    public synchronized boolean save() {
        List<Field> columns = LitePal.getColumns(getClass());
        String table = getClass().getSimpleName();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : columns) {
            names.append(names.length() == 0 ? "" : ", ").append(f.getName()).append(isSaved() ? " = ?" : "");
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        String sql = isSaved() ? "UPDATE " + table + " SET " + names + " WHERE id = ?"
                : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = LitePal.getDatabase().compileStatement(sql)) {
            for (int i = 0; i < columns.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, columns.get(i).get(this));
            }
            if (isSaved()) {
                statement.bindLong(columns.size() + 1, baseObjId);
                return statement.executeUpdateDelete() > 0;
            }
            baseObjId = statement.executeInsert();
            return baseObjId > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery(new String[0]).find(modelClass);
    }

    /** Deletes the rows matching conditions (as in where; all rows when none) and returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return LitePal.getDatabase().delete(modelClass.getSimpleName(), conditions.length > 0 ? conditions[0] : null, args);
    }

    /** conditions[0] is the WHERE clause with ? marks (column names in any case), the rest its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }
}
