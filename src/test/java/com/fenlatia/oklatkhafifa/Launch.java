/*
 * Turns an activity's screen into plain text for AppTest and for a quick manual run: list finds
 * the RecyclerView, rows prints each laid-out row on its own line, and text walks a view tree
 * collecting visible text.
 */
package com.fenlatia.oklatkhafifa;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: prints the launcher's rows, a row a line. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        System.out.print(rows(Robolectric.setupActivity(CategoryChilds.class)));
    }

    public static RecyclerView list(Activity activity) {
        return (RecyclerView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static String rows(Activity activity) {
        String Rows = "";
        for(int i = 0; i < list(activity).getChildCount(); i++) {
            // substring(3) drops the " | " that text puts before the row's first visible text, so
            // each row must show at least one.
            Rows += text(list(activity).getChildAt(i)).substring(3) + "\n";
        }
        return Rows;
    }

    // The visible texts under v, each after " | ".
    static String text(View v) {
        String Text = v instanceof TextView ? " | " + ((TextView)v).getText() : "";
        for(int i = 0; v instanceof ViewGroup && i < ((ViewGroup)v).getChildCount(); i++) {
            Text += text(((ViewGroup)v).getChildAt(i));
        }
        // A hidden view drops its whole subtree, visible children included; GONE and INVISIBLE
        // both count as hidden.
        return v.getVisibility() == View.VISIBLE ? Text : "";
    }
}
