/*
 * Shows cross-sell items as rows made of a title and a picture, one row per item.
 * onCreateViewHolder inflates item_casino and wraps it in a CasinoViewHolder, which looks up its
 * image, title and progress views once. onBindViewHolder then passes the item at that position,
 * together with the adapter-wide imageSize, to bind. bind sets the title text and starts the
 * picture load through PictureLoader. The item list itself comes from the ClickableAdapter base
 * class.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cz.pelvalin.fortuna.ro.R;

import melnotro.recycler.ClickableAdapter;
import melnotro.crosssell.CrossSellItem;
import app.util.PictureLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CasinoAdapter extends ClickableAdapter<CrossSellItem, CasinoAdapter.CasinoViewHolder> {

    /**
     * Passed unchanged to every picture load, so all rows request images of the same size.
     */
    public final int imageSize;

    public CasinoAdapter(int imageSize) {
       super();
       this.imageSize = imageSize;
    }

    @Override
    public void onBindViewHolder(CasinoViewHolder viewHolder, int position) {
       Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
       // The base ClickableAdapter's own binding runs before this row's data is set.
       super.onBindViewHolder(viewHolder, position);
       List<CrossSellItem> items = this.getItems();
       // Throws a NullPointerException if the base class has no item list yet; position is
       // expected to lie inside that list.
       Intrinsics.checkNotNull(items);
       viewHolder.bind(items.get(position), this.imageSize);
    }

    @Override
    public CasinoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       Intrinsics.checkNotNullParameter(parent, "p0");
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_casino, parent, false);
       Intrinsics.checkNotNullExpressionValue(view, "from(p0.context).inflate\u2026t.item_casino, p0, false)");
       return new CasinoViewHolder(view);
    }

    public static final class CasinoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CasinoViewHolder(View itemView) {
           super(itemView);
           Intrinsics.checkNotNullParameter(itemView, "itemView");
           // Each lookup is checked at once, so a layout missing one of these ids throws when the
           // holder is built rather than later in bind.
           View found = itemView.findViewById(R.id.imageView_image);
           Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.imageView_image)");
           this.image = (ImageView)found;
           found = itemView.findViewById(R.id.textView_title);
           Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.textView_title)");
           this.title = (TextView)found;
           found = itemView.findViewById(R.id.progress_competition);
           Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.progress_competition)");
           this.progressBar = (ContentLoadingProgressBar)found;
        }

        public final void bind(CrossSellItem casino, int imageSize) {
           Intrinsics.checkNotNullParameter(casino, "casino");
           this.title.setText(casino.getTitle());
           PictureLoader pictureLoader = PictureLoader.INSTANCE;
           ImageView imageView = this.image;
           ContentLoadingProgressBar progress = this.progressBar;
           String pictureId = casino.getPictureId();
           // Glide's RESOURCE strategy keeps the decoded, transformed image in the disk cache
           // instead of the raw source data.
           DiskCacheStrategy source = DiskCacheStrategy.RESOURCE;
           Intrinsics.checkNotNullExpressionValue(source, "RESOURCE");
           // The picture id from the item, the progress view and the adapter's imageSize all go to
           // the loader in one call.
           pictureLoader.loadImageFromContext(imageView, progress, pictureId, source, imageSize);
        }

        public final ContentLoadingProgressBar progressBar;
    }
}
