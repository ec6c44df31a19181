/*
 * Binds a list of Category objects to RecyclerView rows inflated from the category_row layout.
 * Each bound row shows the name, an optional description, an image read from the app's assets
 * under APPCONFIG.IMAGES_FOLDER, and the post count followed by a localized unit word. Tapping the
 * card or the image opens a screen with the category id as the "CategoryID" extra: CategoryChilds
 * when the category has children, CategoryPosts otherwise. The adapter keeps the list it is given,
 * not a copy, so inserts should go through add so the view is notified.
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

import com.fenlatia.oklatkhafifa.CategoryChilds;
import com.fenlatia.oklatkhafifa.CategoryPosts;
import com.fenlatia.oklatkhafifa.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoriesRCAdapter extends RecyclerView.Adapter<CategoriesRCAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; getItemCount and onBindViewHolder read it directly.
     */
    List<Category> catDataset;
    /**
     * Used for asset access, string lookup and starting activities from click handlers.
     */
    Context Ctx;

    /**
     * Inserts into the list and notifies only that slot, so one row is animated in; position must
     * lie in 0..size or List.add throws.
     */
    public void add(int position, Category Item) {
        catDataset.add(position, Item);
        notifyItemInserted(position);
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView CategoryName;
        public TextView CategoryDescription;
        public TextView Count;
        public ImageView CategoryImage;
        public CardView CardData;
        public ViewHolder(View v) {
            super(v);
            CategoryName = v.findViewById(R.id.CategoryName);
            CategoryDescription = v.findViewById(R.id.CategoryDescription);
            Count = v.findViewById(R.id.Count);
            CategoryImage = v.findViewById(R.id.CategoryImage);
            CardData = v.findViewById(R.id.card_view);
        }
    }

    public CategoriesRCAdapter(List<Category> catsdataset , Context ctx) {
        catDataset = catsdataset;
        Ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Category cat = catDataset.get(position);
        holder.CategoryName.setText(cat.getName());
        // Rows are recycled, so the description is cleared first; otherwise a category without one
        // would show the previous row's text.
        holder.CategoryDescription.setText("");
        if(cat.getDescription()!=null && !cat.getDescription().isEmpty()) {
            holder.CategoryDescription.setText(cat.getDescription());
        }
        // An image name that is null or empty falls back to the launcher icon; a named but
        // unreadable asset leaves no image.
        if(cat.getImage() != null && !cat.getImage().isEmpty()) {
            // A missing asset throws IOException, which is logged and leaves no image.
            try (InputStream In = Ctx.getAssets().open( APPCONFIG.IMAGES_FOLDER + "/" + cat.getImage())) {
                holder.CategoryImage.setImageDrawable(Drawable.createFromStream(In,null));
            } catch (IOException e) {
                holder.CategoryImage.setImageDrawable(null);
                Log.d("Load Category Image : ",e.getMessage());
            }
        }
        else {
            holder.CategoryImage.setImageResource(R.mipmap.ic_launcher);
        }
        String UnitName = Ctx.getString(R.string.unit_name);
        // For a post count of 12 this yields "12 " followed by the localized unit word.
        holder.Count.setText(String.format("%d %s",cat.getPostCount(),UnitName));

        // The listener captures the final cat, so each tap acts on the category bound at that
        // moment.
        holder.CardData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories with children open the child list; leaf categories go straight to
                // their posts.
                if(cat.HasChilds) {
                    Intent myIntent = new Intent(Ctx, CategoryChilds.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
                else {
                    Intent myIntent = new Intent(Ctx, CategoryPosts.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
            }
        });
        // The image repeats the card's click logic, so taps on the image navigate the same way.
        holder.CategoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cat.HasChilds) {
                    Intent myIntent = new Intent(Ctx, CategoryChilds.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
                else {
                    Intent myIntent = new Intent(Ctx, CategoryPosts.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return catDataset.size();
    }
}
