/*
 * Renders branch office markers on a clustered map: two or more offices show a centered icon with
 * their count, while one office shows a fixed marker drawable. The count icon is inflated as a
 * text view, then measured, laid out and drawn into a bitmap that becomes the marker image.
 */
package app.map.cluster

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cz.pelvalin.fortuna.ro.R

import melnotro.branchoffice.BranchOffice
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

class ClusterIconRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: com.google.maps.android.clustering.ClusterManager<BranchOffice>
) : DefaultClusterRenderer<BranchOffice>(context, googleMap, clusterManager) {

    /**
     * Obtained once per renderer and reused for every cluster icon inflation.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @SuppressLint("InflateParams")
    override fun onBeforeClusterRendered(cluster: com.google.maps.android.clustering.Cluster<BranchOffice>, markerOptions: MarkerOptions) {
        // Inflated without a parent since the view is only drawn to a bitmap.
        val markerIcon = inflater.inflate(R.layout.cluster_map, null) as TextView
        markerIcon.text = cluster.size.toString()
        val icon = BitmapDescriptorFactory.fromBitmap(markerIcon.renderViewToBitmap())
        markerOptions.icon(icon).anchor(0.5f, 0.5f)
    }

    override fun shouldRenderAsCluster(cluster: com.google.maps.android.clustering.Cluster<BranchOffice>) = cluster.size > 1

    override fun onBeforeClusterItemRendered(office: BranchOffice, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))?.visible(true)
    }

    private fun View.renderViewToBitmap(): Bitmap {
        // Unspecified mode lets the view measure at its own desired width and height.
        val spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        this.measure(spec, spec)
        // Laying out at the measured size sets the bounds that draw uses.
        this.layout(0, 0, this.measuredWidth, this.measuredHeight)
        val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
        this.draw(Canvas(bitmap))
        return bitmap
    }

    companion object
}
