/*
 * Shows marketing banners in a RecyclerView. setBanners replaces the whole list and redraws every
 * row. Each bound row loads its picture at the adapter's fixed image size and reports taps through
 * onItem with the banner's id.
 */
package cz.pelvalin.fortuna.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.BaseRecyclerAdapter
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel.State.Banner
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel.State.Banner.BannerId
import app.util.PictureLoader

class CarouselAdapter(
    private val imageSize: Int,
    private val onItem: (bannerId: BannerId) -> Unit
) : BaseRecyclerAdapter<CarouselAdapter.BannerViewHolder>() {

    /**
     * Starts empty, so no rows appear until setBanners is called.
     */
    private var banners: List<Banner> = emptyList()

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BannerViewHolder =
            BannerViewHolder(LayoutInflater.from(container.context).inflate(R.layout.item_carousel, container, false), imageSize)

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        // The click lambda captures the banner at this position, so a tap reports the id of the
        // banner last bound to that holder.
        holder.bindBanner(banner.pictureUrl) { onItem.invoke(banner.id) }
    }

    fun setBanners(value: List<Banner>) {
        this.banners = value

        // A full refresh rebinds every visible row, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    class BannerViewHolder(itemView: View, private val imageSize: Int) : BaseRecyclerAdapter.BaseViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.imageView_carouselItem)
        val progress: ContentLoadingProgressBar = itemView.findViewById(R.id.progress_carouselItem)

        fun bindBanner(pictureUrl: String, onClick: () -> Unit) {
            // Each bind replaces the previous listener, so a recycled holder drops the earlier
            // banner's action.
            image.setOnClickListener { onClick() }
            // RESOURCE is Glide's strategy for caching the decoded, transformed image on disk.
            PictureLoader.loadImage(image, progress, pictureUrl, DiskCacheStrategy.RESOURCE, imageSize)
        }
    }

}
