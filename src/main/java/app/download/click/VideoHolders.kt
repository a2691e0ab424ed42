package app.download.click

import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdBinding
import app.binding.ItemListBinding

/** A video row of the Video tab. */
class VideoHolder(val adapter: VideoAdapter, val binding: ItemListBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A native ad row of the Video tab. */
class NativeAdHolder(val adapter: VideoAdapter, val binding: NativeAdBinding) :
    RecyclerView.ViewHolder(binding.root)
