/*
 * Binds competition entries from ClickableAdapter's item list into RecyclerView cards that show a
 * loaded picture, a progress bar and a title. The width and height given to the constructor are
 * written into every card's image view when its holder is created. imageSize is handed to the
 * picture loader on each bind. onBindViewHolder runs the superclass bind first, then binds the
 * item at that position from getItems.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.ro.R;

import fortuna.feature.home.presentation.CompetitionViewModel;

import melnotro.recycler.ClickableAdapter;
import app.util.PictureLoader;

import java.util.List;
import java.util.Objects;

public final class CompetitionAdapter extends ClickableAdapter<CompetitionViewModel.State.Competition, CompetitionAdapter.CompetitionViewHolder> {

    /**
     * imageSize is passed to PictureLoader on every bind. itemWidth and itemHeight go straight
     * into the image view's LayoutParams, so they take LayoutParams units and special values.
     */
    public final int imageSize;
    public final int itemWidth;
    public final int itemHeight;

    public static final class CompetitionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ContentLoadingProgressBar progressBar;
        public final TextView titleView;

        public CompetitionViewHolder(View itemView, int width, int height) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView_image);
            this.progressBar = itemView.findViewById(R.id.progress_competition);
            this.titleView = itemView.findViewById(R.id.textView_title);
            // The size is fixed once when the holder is created, so a recycled holder keeps it for
            // every position. requestLayout makes the new params take effect.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            imageView.requestLayout();
        }

        public final void bind(CompetitionViewModel.State.Competition competition, int imageSize) {
            // Glide's RESOURCE strategy caches the decoded, transformed image on disk rather than
            // the source data.
            PictureLoader.INSTANCE.loadImage(imageView, progressBar, competition.getPictureUrl(), com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE, imageSize);
            titleView.setText(competition.getTitle());
        }
    }

    public CompetitionAdapter(int imageSize, int itemWidth, int itemHeight) {
        this.imageSize = imageSize;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public CompetitionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_competition, viewGroup, false);
        return new CompetitionViewHolder(inflate, this.itemWidth, this.itemHeight);
    }

    @Override
    public void onBindViewHolder(CompetitionViewHolder competitionViewHolder, int position) {
        super.onBindViewHolder(competitionViewHolder, position);
        List<CompetitionViewModel.State.Competition> list = getItems();
        // A null item list fails here with NullPointerException, before bind is reached.
        Objects.requireNonNull(list);
        competitionViewHolder.bind(list.get(position), this.imageSize);
    }
}
