/*
 * Wraps a read-only SQLite file: the constructor makes sure a copy exists in the app's database
 * folder and records its path. Each query opens the file, reads every matching row into a list and
 * closes it again, so no connection outlives a call; getPost and getPosts share one query builder.
 */
package com.fenlatia.oklatkhafifa.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the database that APPCONFIG.DB_NAME names, copied from the assets on first use.
 */
public class DBHelper {

    String DbPath;

    public DBHelper(Context ctx) {
        File Path = ctx.getDatabasePath(APPCONFIG.DB_NAME);
        if(!Path.exists()) {
            // The database folder may not exist on first run, and Files.copy needs the parent
            // directory in place.
            Path.getParentFile().mkdirs();
            try (InputStream In = ctx.getAssets().open(APPCONFIG.DB_NAME)) {
                Files.copy(In, Path.toPath());
            } catch (IOException e) {
                // A failed copy surfaces as an unchecked exception, so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
        DbPath = Path.getPath();
    }

    // A category's post count takes its own posts and its child categories'.
    public List<Category> getCategories(int parentId) {
        List<Category> Categories = new ArrayList<>();
        // Children's posts are counted one level deep only: a category with 2 own posts and one
        // child holding 1 post reports 3, while a grandchild's posts add nothing. EXISTS returns 1
        // or 0, read below as a boolean.
        try (SQLiteDatabase Db = SQLiteDatabase.openDatabase(DbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = Db.rawQuery("SELECT id, name, description, image,"
                     + " (SELECT COUNT(*) FROM posts WHERE category_id = c.id"
                     + " OR category_id IN (SELECT id FROM categories WHERE parent_id = c.id)),"
                     + " EXISTS (SELECT 1 FROM categories WHERE parent_id = c.id)"
                     + " FROM categories c WHERE parent_id = ? ORDER BY id", new String[] {String.valueOf(parentId)})) {
            while(c.moveToNext()) {
                Categories.add(new Category(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5) == 1));
            }
        }
        return Categories;
    }

    public List<Post> getPosts(int categoryId) {
        return posts("category_id", categoryId);
    }

    public Post getPost(int id) {
        // Precondition: some post has this id; otherwise get(0) on the empty list throws
        // IndexOutOfBoundsException.
        return posts("id", id).get(0);
    }

    List<Post> posts(String column, int value) {
        List<Post> Posts = new ArrayList<>();
        try (SQLiteDatabase Db = SQLiteDatabase.openDatabase(DbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = Db.rawQuery("SELECT id, title, image, contents FROM posts WHERE " + column + " = ? ORDER BY id", new String[] {String.valueOf(value)})) {
            while(c.moveToNext()) {
                Posts.add(new Post(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return Posts;
    }
}
