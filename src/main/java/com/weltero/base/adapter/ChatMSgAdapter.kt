/*
 * Binds chat messages to one of two row layouts by item type. Type 1 uses the right-side layout
 * with the Const.CHAT_IMAGE avatar, and type 2 uses the left-side layout with the chartImage
 * avatar. Within each type, process_type chooses a text, photo, audio or video presentation by
 * toggling which views are shown. Before each bind, showDayTime compares the item's date with the
 * previous item's to decide whether a date header appears.
 */
package com.weltero.base.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.R
import com.weltero.common.Const
import com.weltero.common.getImageUrl
import com.weltero.common.getThumbVideo
import com.weltero.common.setImage
import com.weltero.common.setImageUser
import com.weltero.common.picture.PictureUtils
import com.weltero.network.model.ChatBean

/**
 * 聊天adapter
 */
class ChatMSgAdapter(var chartImage: String = "") : BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>() {
    /**
     * Yesterday's date in yyyy-MM-dd form, computed once on first use so it matches the
     * ten-character prefix compared in showDayTime.
     */
    val yestory by lazy {
        RxTimeTool.getYestoryDate("yyyy-MM-dd")
    }

    /**
     * An itemType of 1 or 2 on ChatBean selects the row layout, and the two branches in convert
     * mirror these types.
     */
    init {
        addItemType(1, R.layout.item_right_msg)
        addItemType(2, R.layout.item_left_msg)
    }

    override fun convert(holder: BaseViewHolder, item: ChatBean) {
        // Position 0 has no predecessor, so it passes an empty previous time and the first message
        // shows its own date whenever it has a create_time.
        val date = showDayTime(
            if (holder.layoutPosition != 0)
                data[holder.layoutPosition - 1].create_time
            else
                "",
            item
        )
        when (item.itemType) {
            1 -> {
                // The time card is hidden when showDayTime returns empty, which means the message
                // falls on the same day as the one above it.
                holder.setGone(R.id.mCard, date.isEmpty()).setText(R.id.mTime, date)
                holder.getView<ImageView>(R.id.mRightImage).setImageUser(context, Const.CHAT_IMAGE)
                // Every branch sets the text, audio and video containers explicitly, because
                // recycled holders keep whatever a previous bind left shown.
                when (item.process_type) {
                    0 -> {
                        holder.setText(R.id.mRightMsg, item.process_detail)
                            .setVisible(R.id.mRightMsg, true)
                            .setGone(R.id.mAudioRightBg, true).setGone(R.id.mVideoRightBg, true)
                    }

                    1 -> {
                        // Local files load straight from file_path; otherwise file_path goes
                        // through getImageUrl first.
                        if (item.isLocalFIle) {
                            holder.getView<ImageView>(R.id.mRightPhoto)
                                .setImage(context, item.file_path)
                        } else {
                            holder.getView<ImageView>(R.id.mRightPhoto).apply {
                                setImage(context, getImageUrl(item.file_path))
                            }
                        }
                        // setVisible(false) makes the text view invisible while keeping its space
                        // in the row, whereas unused media containers are set gone.
                        holder.setVisible(R.id.mRightMsg, false).setGone(R.id.mVideoRightBg, false)
                            .setGone(R.id.mAudioRightBg, true)
                            .setGone(R.id.mPlay, true)
                    }

                    2 -> {
                        // Audio shows only its length with two quote marks appended, so a
                        // fileLength of 7 renders as 7''.
                        holder.setText(R.id.mAudioTime, "${item.fileLength}''")
                        holder.setVisible(R.id.mRightMsg, false).setGone(R.id.mVideoRightBg, true)
                            .setGone(R.id.mAudioRightBg, false)
                            .setGone(R.id.mPlay, false)
                    }

                    3 -> {
                        // Video reuses the photo view for its thumbnail, built by PictureUtils for
                        // local files or from the resolved URL otherwise, and shows mPlay.
                        val img = holder.getView<ImageView>(R.id.mRightPhoto)
                        if (item.isLocalFIle) {
                            PictureUtils.getVideoThumb(item.file_path, img)
                        } else {
                            img.getThumbVideo(context, getImageUrl(item.file_path))
                        }
                        holder.setVisible(R.id.mRightMsg, false).setGone(R.id.mVideoRightBg, false)
                            .setGone(R.id.mAudioRightBg, true)
                            .setGone(R.id.mPlay, false)
                    }
                }
            }

            2 -> {
                holder.setGone(R.id.mCard, date.isEmpty()).setText(R.id.mTime, date)
                holder.getView<ImageView>(R.id.mLeftImage).setImageUser(context, chartImage)
                // The same four process_type cases as the right side, applied to the left-side
                // view IDs.
                when (item.process_type) {


                    0 -> {
                        holder.setText(R.id.mLeftMsg, item.process_detail)
                            .setVisible(R.id.mLeftMsg, true).setGone(R.id.mAudioLeftBg, true)
                            .setGone(R.id.mVideoLeftBg, true)
                    }


                    1 -> {
                        if (item.isLocalFIle) {
                            holder.getView<ImageView>(R.id.mLeftPhoto)
                                .setImage(context, item.file_path)
                        } else {
                            holder.getView<ImageView>(R.id.mLeftPhoto).apply {
                                setImage(context, getImageUrl(item.file_path))
                            }
                        }
                        holder.setVisible(R.id.mLeftMsg, false).setGone(R.id.mVideoLeftBg, false)
                            .setGone(R.id.mAudioLeftBg, true)
                            .setGone(R.id.mPlay, true)

                    }

                    2 -> {
                        holder.setText(R.id.mAudioTime, "${item.fileLength}''")
                        holder.setVisible(R.id.mLeftMsg, false).setGone(R.id.mVideoLeftBg, true)
                            .setGone(R.id.mAudioLeftBg, false)
                            .setGone(R.id.mPlay, false)
                    }

                    3 -> {
                        val img = holder.getView<ImageView>(R.id.mLeftPhoto)
                        if (item.isLocalFIle) {
                            PictureUtils.getVideoThumb(item.file_path, img)
                        } else {
                            img.getThumbVideo(context, getImageUrl(item.file_path))
                        }
                        holder.setVisible(R.id.mLeftMsg, false).setGone(R.id.mVideoLeftBg, false)
                            .setGone(R.id.mAudioLeftBg, true)
                            .setGone(R.id.mPlay, false)
                    }
                }
            }
        }
    }

    /**
     * 比较时间
     */
    private fun showDayTime(previousTime: String, item: ChatBean): String {
        // A message without a create_time gets no header, whatever the previous message is.
        if (item.create_time.isNullOrEmpty()) {
            return ""
        }
        // Assumes create_time begins with a ten-character yyyy-MM-dd date, so only the day is
        // compared and the time of day is ignored.
        val currentTime = item.create_time.substring(0, 10)
        if (previousTime.isNullOrEmpty()) {
            return currentTime
        }
        val previous = previousTime.substring(0, 10)
        // A message on the same day as the previous one yields an empty string, which hides the
        // card in convert.
        return if (previous == currentTime) {
            ""
        } else {
            // A new day equal to yesterday is labelled 昨天; any other new day, including today,
            // shows the raw date.
            if (currentTime == yestory) {
                "昨天"
            } else {
                currentTime
            }
        }
    }
}
