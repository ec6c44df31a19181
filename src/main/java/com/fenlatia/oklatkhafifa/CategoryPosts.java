/*
 * Mirrors the category screen for posts: the category id from the intent goes to
 * DBHelper.getPosts, and PostsRCAdapter binds the rows in a code-built vertical RecyclerView.
 */
package com.fenlatia.oklatkhafifa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlatia.oklatkhafifa.Utils.DBHelper;
import com.fenlatia.oklatkhafifa.Utils.PostsRCAdapter;

/**
 * Lists the posts of the category that the "CategoryID" extra names.
 */
public class CategoryPosts extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView PostsList = new RecyclerView(this);
        PostsList.setLayoutManager(new LinearLayoutManager(this));
        PostsList.setAdapter(new PostsRCAdapter(new DBHelper(this).getPosts(getIntent().getIntExtra("CategoryID", 0)), this));
        // Setting the list itself as content makes it the sole child of android.R.id.content, the
        // spot Launch.list reads.
        setContentView(PostsList);
    }
}
