/*
 * Shows one level of the category tree as a vertical list built entirely in code: the parent id
 * comes from the intent, DBHelper reads its children synchronously, and CategoriesRCAdapter turns
 * them into rows.
 */
package com.fenlatia.oklatkhafifa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlatia.oklatkhafifa.Utils.CategoriesRCAdapter;
import com.fenlatia.oklatkhafifa.Utils.DBHelper;

/**
 * Lists the child categories of the "CategoryID" extra; the launcher, with none, the top level.
 */
public class CategoryChilds extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView CategoriesList = new RecyclerView(this);
        CategoriesList.setLayoutManager(new LinearLayoutManager(this));
        // With no extra, getIntExtra yields 0, so the query asks for categories whose parent_id is
        // 0.
        CategoriesList.setAdapter(new CategoriesRCAdapter(new DBHelper(this).getCategories(getIntent().getIntExtra("CategoryID", 0)), this));
        setContentView(CategoriesList);
    }
}
