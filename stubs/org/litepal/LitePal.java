// Stand-in for LitePal's start-up (org.litepal.LitePal): the database named in assets/litepal.xml,
// one table per mapped class, kept in the app's SQLite through Android's SQLiteOpenHelper.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Called from the Application at each start; the database opens on first use after it. */
    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = null;
            int version = 1;
            final List<Class<?>> mappings = new ArrayList<Class<?>>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if (parser.getName().equals("dbname")) name = parser.getAttributeValue(null, "value");
                    if (parser.getName().equals("version")) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if (parser.getName().equals("mapping")) mappings.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new RuntimeException("assets/litepal.xml", e);
            }
            if (!name.endsWith(".db")) name += ".db";
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> c : mappings) {
                        StringBuilder sql = new StringBuilder("CREATE TABLE " + c.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field f : getColumns(c)) {
                            Class<?> t = f.getType();
                            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : t == double.class || t == float.class ? " REAL" : " INTEGER");
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }

                // The tables are a cache of server data: a new version starts them afresh.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // On any version change the stub drops each mapped table and recreates it
                    // empty, while LitePal alters the existing tables to match the mapped fields
                    // and keeps their rows.
                    for (Class<?> c : mappings) db.execSQL("DROP TABLE IF EXISTS " + c.getSimpleName());
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The columns of a mapped class: its own and inherited fields of simple types (not static, not transient). */
    public static List<Field> getColumns(Class<?> c) {
        List<Field> columns = new ArrayList<Field>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // This stub skips fields of any other type, while LitePal also maps further types,
                // such as the wrapper classes and java.util.Date.
                boolean simple = t == String.class || t == long.class || t == int.class || t == boolean.class || t == double.class || t == float.class;
                if (simple && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    columns.add(f);
                }
            }
        }
        return columns;
    }
}
