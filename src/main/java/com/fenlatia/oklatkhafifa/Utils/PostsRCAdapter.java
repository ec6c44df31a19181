/*
 * Binds a list of Post objects to RecyclerView rows inflated from the post_row layout. A post with
 * a title shows title and contents separately; a post without one shows its contents in the title
 * view, capped at two lines. The image comes from the app's assets under APPCONFIG.IMAGES_FOLDER
 * and is hidden when the post names none or loading fails. Tapping the card or the image opens
 * PostDisplay with the post id as the "PostID" extra.
 */
package com.fenlatia.oklatkhafifa.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatia.oklatkhafifa.PostDisplay;
import com.fenlatia.oklatkhafifa.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PostsRCAdapter extends RecyclerView.Adapter<PostsRCAdapter.ViewHolder>  {

    /**
     * The caller's list itself, not a copy; changes should go through add so the view is notified.
     */
    List<Post> postDataSet;
    Context Ctx;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView PostTitle;
        public TextView PostContents;
        public ImageView PostImage;
        public CardView CardData;
        public ViewHolder(View v) {
            super(v);
            PostTitle = v.findViewById(R.id.PostTitle);
            PostContents = v.findViewById(R.id.PostContents);
            PostImage = v.findViewById(R.id.PostImage);
            CardData = v.findViewById(R.id.card_view);
        }
    }

    /**
     * Inserts at position (0..size, else List.add throws) and notifies that single slot.
     */
    public void add(int position, Post Item) {
        postDataSet.add(position, Item);
        notifyItemInserted(position);
    }

    public PostsRCAdapter(List<Post> postsdataset , Context ctx) {
        postDataSet = postsdataset;
        Ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Post post = postDataSet.get(position);

        // Without a title, the contents move into the title view, limited to two lines, and the
        // separate contents view is hidden.
        if(post.getTitle()==null) {
            holder.PostTitle.setText(post.getContents());
            holder.PostTitle.setMaxLines(2);
            holder.PostContents.setVisibility(View.GONE);
        }
        else {
            holder.PostTitle.setText(post.getTitle());
            // Recycled holders may carry the two-line cap and hidden contents from a titleless
            // post, so both are reset here.
            holder.PostTitle.setMaxLines(Integer.MAX_VALUE);
            holder.PostContents.setVisibility(View.VISIBLE);
            holder.PostContents.setText(post.getContents());
        }
        if(post.getImage()!=null) {
            try (InputStream In = Ctx.getAssets().open(APPCONFIG.IMAGES_FOLDER + "/" + post.getImage())) {
                holder.PostImage.setImageDrawable(Drawable.createFromStream(In, null));
                // The visibility is set again because a recycled holder may have had its image
                // hidden by an earlier row.
                holder.PostImage.setVisibility(View.VISIBLE);
            } catch (IOException ex) {
                // A failed load hides the image instead of leaving an empty slot.
                holder.PostImage.setVisibility(View.GONE);
                Log.d("Load Post Image : ", ex.getMessage());
            }
        }
        else {
            // A post with no image name collapses the image view so it takes no space.
            holder.PostImage.setVisibility(View.GONE);
        }

        // The listener captures the final post, so each tap opens the post bound at that moment.
        holder.CardData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ctx, PostDisplay.class);
                intent.putExtra("PostID",post.getId());
                Ctx.startActivity(intent);
            }
        });

        // The image shares the card's action, so either tap opens the same post.
        holder.PostImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ctx, PostDisplay.class);
                intent.putExtra("PostID",post.getId());
                Ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return postDataSet.size();
    }
}
