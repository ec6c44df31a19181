/*
 * Fills the post_display layout with one post looked up by id, loads its image from the assets,
 * and hides the image view whenever there is nothing to show.
 */
package com.fenlatia.oklatkhafifa;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatia.oklatkhafifa.Utils.APPCONFIG;
import com.fenlatia.oklatkhafifa.Utils.DBHelper;
import com.fenlatia.oklatkhafifa.Utils.Post;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the post that the "PostID" extra names: its title, image and contents.
 */
public class PostDisplay extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_display);
        // getPost takes the first match, so an id with no post, including the default 0, throws
        // before any view is filled.
        Post post = new DBHelper(this).getPost(getIntent().getIntExtra("PostID", 0));
        ((TextView)findViewById(R.id.PostTitle)).setText(post.getTitle());
        ((TextView)findViewById(R.id.PostContents)).setText(post.getContents());
        ImageView PostImage = findViewById(R.id.PostImage);
        if(post.getImage()!=null) {
            // The asset path is the images folder joined to the stored file name;
            // try-with-resources closes the stream either way.
            try (InputStream In = getAssets().open(APPCONFIG.IMAGES_FOLDER + "/" + post.getImage())) {
                PostImage.setImageDrawable(Drawable.createFromStream(In, null));
            } catch (IOException ex) {
                // A named but missing or unreadable image hides the view rather than stopping the
                // screen.
                PostImage.setVisibility(View.GONE);
            }
        }
        else {
            PostImage.setVisibility(View.GONE);
        }
    }
}
