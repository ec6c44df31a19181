/*
 * Drives the three screens under Robolectric against the bundled database and images. Each test
 * starts an activity, reads its rows back as text through Launch, and taps rows to capture the
 * intents they launch. It then starts the target screen with that intent, so the tests follow the
 * path a user takes from the launcher to a post.
 */
package com.fenlatia.oklatkhafifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatia.oklatkhafifa.Utils.CategoriesRCAdapter;
import com.fenlatia.oklatkhafifa.Utils.Category;
import com.fenlatia.oklatkhafifa.Utils.Post;
import com.fenlatia.oklatkhafifa.Utils.PostsRCAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Expected colour at the sampled pixel of the image that the Sandwiches category and the Toast
     * post both show.
     */
    static final int GREEN = Color.rgb(40, 140, 60);

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs the lifecycle through resume and makes the activity visible, so the
        // RecyclerView has laid-out rows to read.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static View view(Activity activity, int row, int id) {
        // row counts attached child views of the list, not adapter positions, so it only reaches
        // rows that were laid out.
        return Launch.list(activity).getChildAt(row).findViewById(id);
    }

    static int pixel(View image) {
        // Assumes the image view holds a BitmapDrawable at least 21 pixels wide and high.
        return ((BitmapDrawable)((ImageView)image).getDrawable()).getBitmap().getPixel(20, 20);
    }

    // Taps a row's card and image: both start target alike.
    static Intent tap(Activity activity, int row, int imageId, Class<?> target) {
        view(activity, row, R.id.card_view).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        view(activity, row, imageId).performClick();
        // Intents are compared through toUri(0), which folds component and extras into one string.
        assertEquals(card.toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));
        assertEquals(target.getName(), card.getComponent().getClassName());
        return card;
    }

    @Test
    public void launcherListsTopLevelCategories() {
        CategoryChilds top = start(CategoryChilds.class, null);
        // Rows come out in id order, as getCategories sorts them.
        assertEquals("Sandwiches | On bread | 3 posts\nSalads | Cold | 1 posts\n", Launch.rows(top));
        assertEquals(GREEN, pixel(view(top, 0, R.id.CategoryImage)));
        assertEquals(Color.rgb(230, 120, 20), pixel(view(top, 1, R.id.CategoryImage)));
    }

    @Test
    public void categoryWithChildrenListsThem() {
        // Salads, row 1, has a child, so both its card and its image open another category list
        // rather than posts.
        Intent intent = tap(start(CategoryChilds.class, null), 1, R.id.CategoryImage, CategoryChilds.class);
        assertEquals(2, intent.getIntExtra("CategoryID", 0));
        assertEquals("Greens | Leaves | 1 posts\n", Launch.rows(start(CategoryChilds.class, intent)));
    }

    @Test
    public void categoryWithoutChildrenListsItsPosts() {
        Intent intent = tap(start(CategoryChilds.class, null), 0, R.id.CategoryImage, CategoryPosts.class);
        assertEquals(1, intent.getIntExtra("CategoryID", 0));
        CategoryPosts posts = start(CategoryPosts.class, intent);
        assertEquals("Toast | Bread and cheese.\nA hummus wrap.\nEggs | Boiled eggs.\n", Launch.rows(posts));
        // Only the row-1 post caps its title at two lines; the recycling test below expects the
        // cap cleared on rebind.
        assertEquals(2, ((TextView)view(posts, 1, R.id.PostTitle)).getMaxLines());
        assertEquals(View.VISIBLE, view(posts, 0, R.id.PostImage).getVisibility());
        assertEquals(View.GONE, view(posts, 2, R.id.PostImage).getVisibility());
    }

    @Test
    public void postDisplayShowsThePost() {
        CategoryPosts posts = start(CategoryPosts.class, new Intent().putExtra("CategoryID", 1));
        Intent intent = tap(posts, 0, R.id.PostImage, PostDisplay.class);
        assertEquals(1, intent.getIntExtra("PostID", 0));
        PostDisplay post = start(PostDisplay.class, intent);
        assertEquals(" | Toast | Bread and cheese.", Launch.text(post.findViewById(android.R.id.content)));
        assertEquals(GREEN, pixel(post.findViewById(R.id.PostImage)));
        // Row 2, Eggs, has no image, so the detail screen hides its image view as well.
        post = start(PostDisplay.class, tap(posts, 2, R.id.PostImage, PostDisplay.class));
        assertEquals(View.GONE, post.findViewById(R.id.PostImage).getVisibility());
    }

    @Test
    public void addPutsTheItemAtItsPosition() {
        CategoryChilds top = start(CategoryChilds.class, null);
        ((CategoriesRCAdapter)Launch.list(top).getAdapter()).add(1, new Category(9, "Wraps", "Rolled", null, 0, false));
        CategoryPosts posts = start(CategoryPosts.class, new Intent().putExtra("CategoryID", 1));
        ((PostsRCAdapter)Launch.list(posts).getAdapter()).add(1, new Post(9, "Falafel", null, "Fried."));
        // Running the main looper lets the RecyclerView lay out the inserted rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Launch.rows(top).startsWith("Sandwiches | On bread | 3 posts\nWraps | Rolled | 0 posts\n"));
        assertTrue(Launch.rows(posts).startsWith("Toast | Bread and cheese.\nFalafel | Fried.\n"));
    }

    @Test
    public void recycledRowsKeepNothingOfThePreviousRow() {
        RecyclerView top = Launch.list(start(CategoryChilds.class, null));
        ((CategoriesRCAdapter)top.getAdapter()).add(2, new Category(9, "Wraps", "", "missing.png", 0, false));
        // Binding position 2 into the holder at position 0 checks that the new item's empty
        // description and missing asset replace, not keep, the Sandwiches texts and picture.
        top.getAdapter().onBindViewHolder(top.findViewHolderForAdapterPosition(0), 2);
        assertEquals(" | Wraps |  | 0 posts", Launch.text(top.getChildAt(0)));
        assertNull(((ImageView)top.getChildAt(0).findViewById(R.id.CategoryImage)).getDrawable());
        RecyclerView posts = Launch.list(start(CategoryPosts.class, new Intent().putExtra("CategoryID", 1)));
        // Rebinding rows 1 and 2 with post 0 must undo the two-line title cap and bring back the
        // hidden image.
        posts.getAdapter().onBindViewHolder(posts.findViewHolderForAdapterPosition(1), 0);
        posts.getAdapter().onBindViewHolder(posts.findViewHolderForAdapterPosition(2), 0);
        assertEquals(" | Toast | Bread and cheese.", Launch.text(posts.getChildAt(1)));
        assertEquals(Integer.MAX_VALUE, ((TextView)posts.getChildAt(1).findViewById(R.id.PostTitle)).getMaxLines());
        assertEquals(View.VISIBLE, posts.getChildAt(2).findViewById(R.id.PostImage).getVisibility());
    }
}
