/*
 * Binds a mixed list of line items to rows: social media entries in list or grid layout, section
 * headers and empty placeholders. onCreateViewHolder picks a layout and holder class from the view
 * type code, and onBindViewHolder casts the holder back to that class based on the item's type and
 * fills it. Social media rows read shared application state, namely the opened ids and the current
 * social media, to decide whether the close button shows and whether the row is highlighted.
 * areItemsEqual compares two lists by type, and for social media items also by id and index.
 */
package app.ui.clicks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.ContentViewHolder
import app.adapter.GridViewHolder
import app.adapter.LineItem
import app.adapter.LineItemAdapter
import app.res.ViewIds
import com.eldario.allsocialmedia.R
import app.model.socialmedia.SocialMedia

class SocialMediaAdapter(private val context: Context, arrLineItem: ArrayList<LineItem>, private val listener: Listener) :
    LineItemAdapter(arrLineItem)
{
    companion object
    {
        // Two lists are equal when every position has the same type and, for social media items, the same id and index
        fun areItemsEqual(arrList1: ArrayList<LineItem>, arrList2: ArrayList<LineItem>): Boolean
        {
            if(arrList1.size != arrList2.size)
            {
                return false
            }

            for(i in arrList1.indices)
            {
                val lineItem1 = arrList1[i]
                val lineItem2 = arrList2[i]
                if(lineItem1.type != lineItem2.type)
                {
                    return false
                }

                // Only the first list's object is type-checked, so equal types are relied on to
                // mean both objects are SocialMedia. Other objects, such as section text, are
                // compared by type alone. For example, two lists [SECTION, ITEM id 3 index 0] and
                // [SECTION, ITEM id 3 index 1] differ at position 1 and give false.
                if(lineItem1.obj is SocialMedia)
                {
                    val socialMedia1 = lineItem1.obj as SocialMedia
                    val socialMedia2 = lineItem2.obj as SocialMedia
                    if(socialMedia1.id != socialMedia2.id || socialMedia1.index != socialMedia2.index)
                    {
                        return false
                    }
                }
            }

            return true
        }
    }

    /**
     * These are the callbacks for row actions, passed to every SocialMediaViewHolder the adapter
     * creates.
     */
    interface Listener
    {
        fun onItemClick(view: View, item: SocialMedia)
        fun onItemLongClick(view: View, item: SocialMedia)
        fun onCloseClick(view: View, item: SocialMedia)
    }

    /**
     * ITEM and ITEM_GRID share one holder class and differ only in layout. Any unknown code falls
     * through to the empty layout. Each branch assigns the lateinit holder, so the return never
     * reads it unset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    {
        lateinit var socialMediaViewHolder: BaseViewHolder

        if(viewType == LineItem.ItemType.ITEM.code)
        {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_social_media, parent, false)
            socialMediaViewHolder = SocialMediaViewHolder(context, layout, listener)
        }
        else if(viewType == LineItem.ItemType.ITEM_GRID.code)
        {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_social_media_grid, parent, false)
            socialMediaViewHolder = SocialMediaViewHolder(context, layout, listener)
        }
        else if(viewType == LineItem.ItemType.SECTION.code)
        {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_section, parent, false)
            socialMediaViewHolder = GridViewHolder(layout)
        }
        else
        {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_empty, parent, false)
            socialMediaViewHolder = ContentViewHolder(layout)
        }

        return socialMediaViewHolder
    }
    /**
     * Each cast below must match the holder class that onCreateViewHolder chose for the same type
     * code, or it throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int)
    {
        val lineItem = items[position]

        if(lineItem.type == LineItem.ItemType.ITEM.code
            || lineItem.type == LineItem.ItemType.ITEM_GRID.code)
        {
            holder as SocialMediaViewHolder
            val socialMedia = lineItem.obj as SocialMedia

            val layoutParent = holder.itemView
                .findViewById<View>(R.id.layout_social_media_parent)
            val layout = holder.itemView
                .findViewById<LinearLayout>(R.id.layout_social_media_container)

            val imageView = holder.itemView
                .findViewById<ImageView>(R.id.imageview_social_media_image)
            val buttonClose = holder.itemView
                .findViewById<ImageButton>(R.id.imagebutton_social_media_close)
            val textViewDescription = holder.itemView
                .findViewById<TextView>(R.id.textview_social_media_description)
            val textViewInfo = holder.itemView
                .findViewById<TextView>(R.id.textview_social_media_info)

            // When there is no background resource, the background is cleared explicitly so a
            // recycled row does not keep the previous item's background.
            imageView.setImageResource(socialMedia.imageRes)
            if(socialMedia.backgroundRes == null)
            {
                imageView.background = null
            }
            else
            {
                imageView.setBackgroundResource(socialMedia.backgroundRes!!)
            }
            textViewDescription.text = socialMedia.description

            // Listeners are replaced on every bind so that they capture the item now shown in this
            // row.
            layout.setOnClickListener(FirstItemClickListener(holder, socialMedia))
            layout.setOnLongClickListener(ItemLongClickListener(holder, socialMedia))

            // The close button shows only when this id is in the application's opened list. Its
            // click listener is set only in that case.
            val isOpened = holder.application.arrOpenedSocialMediaId
                .any { it == socialMedia.id }
            if(isOpened)
            {
                buttonClose.visibility = View.VISIBLE

                buttonClose.setOnClickListener(SecondItemClickListener(holder, socialMedia))
            }
            else
            {
                buttonClose.visibility = View.GONE
            }

            // The row is reset to transparent first, so a recycled row that was highlighted loses
            // the highlight unless this item is the current one.
            layoutParent.setBackgroundResource(R.color.transparent)
            if(holder.application.currentSocialMedia != null && socialMedia.id == holder.application.currentSocialMedia!!.id)
            {
                layoutParent.setBackgroundResource(R.color.grey3_alpha)
            }
        }
        else if(lineItem.type == LineItem.ItemType.SECTION.code)
        {
            holder as GridViewHolder
            // The object of a SECTION item is expected to be its header text as a String.
            val text = lineItem.obj as String
            holder.apply {
                val textViewSection =
                    itemView.findViewById<TextView>(ViewIds.textview_item_section)
                textViewSection.text = text
            }
        }
        else if(lineItem.type == LineItem.ItemType.EMPTY.code)
        {
            // Empty rows have nothing to bind beyond the cast.
            holder as ContentViewHolder
        }
    }
}
