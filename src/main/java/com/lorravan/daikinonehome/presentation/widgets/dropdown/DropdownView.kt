/*
 * A text view that, when clicked, opens a popup list of dropdown entries below itself and shows
 * the chosen entry as its own text. setAdapter must be called before a row is clicked or
 * selectedItemPosition is read, because the adapter field is lateinit. Row clicks go through
 * ItemClickSupport to setSelectedItem. That method closes the popup for radio and label rows,
 * updates the title, lets the adapter rewrite the selection flags, and then calls the listener.
 * The arrow icon tracks the popup: it points up while the popup is shown and down after it is
 * dismissed.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import com.lorravan.daikinonehome.presentation.ui.utils.fromHtml
import com.lorravan.daikinonehome.presentation.widgets.DecoratedTextView
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.BaseItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.LabelItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.RadioItem

class DropdownView : DecoratedTextView {

    companion object {
        /**
         * Minimum height is in dp and converted to pixels; the text size goes through the textSize
         * setter, which takes sp.
         */
        private const val DROPDOWN_MIN_HEIGHT = 50
        private const val DROPDOWN_TEXT_SIZE = 22f
    }

    private lateinit var dropdownAdapter: DropdownAdapter
    private var onItemSelectedListener: ((position: Int, id: Int, isSelected: Boolean) -> Unit)? = null
    /**
     * While this is empty, updateTitle shows the item text alone.
     */
    private var baseTitle = ""
    private val popup: PopupWindow = PopupWindow()
    /**
     * Inflated with no parent; the layout root must be a RecyclerView, or the cast throws during
     * construction.
     */
    private val recyclerView: RecyclerView =
        LayoutInflater.from(context).inflate(R.layout.popup_dropdown, null) as RecyclerView

    /**
     * Runs after the properties declared above it are initialized, which the init functions rely
     * on; declaring popup or recyclerView below this block would leave them unset here.
     */
    init {
        initDropdownView()
        initRecyclerView()
        initPopupWindow()
    }

    private fun initDropdownView() {
        minHeight = DROPDOWN_MIN_HEIGHT.dpToPx()
        textSize = DROPDOWN_TEXT_SIZE
        setIcon(R.drawable.ic_down)
    }

    private fun setIcon(@DrawableRes drawableId: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
    }

    //region View constructors
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    //endregion

    //region Listeners
    fun setOnItemSelectedListener(listener: ((position: Int, id: Int, isSelected: Boolean) -> Unit)?) {
        onItemSelectedListener = listener
    }

    /**
     * The adapter is attached to the list and also kept for selection lookups in setSelectedItem
     * and selectedItemPosition.
     */
    fun setAdapter(adapter: DropdownAdapter) {
        recyclerView.adapter = adapter
        dropdownAdapter = adapter
        dropdownAdapter.notifyDataSetChanged()
    }
    //endregion

    private fun initPopupWindow() {
        popup.contentView = recyclerView
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.window_bg_main
                )
            )
        )
        // Together these let a tap outside or the back key dismiss the popup, which fires the
        // dismiss listener that resets the icon.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        setOnClickListener {
            // The content is measured at exactly this view's width with unbounded height before
            // showing, so the wrap-content popup takes its height from the rows.
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            popup.contentView.measure(
                widthSpec,
                MeasureSpec.UNSPECIFIED
            )
            popup.showAsDropDown(
                this,
                0,
                0
            )
            setIcon(R.drawable.ic_up)
        }
        popup.setOnDismissListener {
            setIcon(R.drawable.ic_down)
        }
    }

    private fun initRecyclerView() {
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener { position: Int, _: View -> setSelectedItem(position) }
    }

    val selectedItemPosition: Int
        get() = dropdownAdapter.selectedItemPosition

    /**
     * Toggle and empty rows leave the popup open and the title unchanged. A label row changes the
     * title only when every item is a label. The listener runs after the adapter update, so
     * isSelected is the new state: true for any radio, and true for a toggle that was off.
     */
    fun setSelectedItem(position: Int) {
        val item: BaseItem = dropdownAdapter.getItem(position)
        when (item) {
            is RadioItem -> {
                popup.dismiss()
                updateTitle(item.text)
            }
            is LabelItem -> {
                popup.dismiss()
                if (dropdownAdapter.isUniform) {
                    updateTitle(item.text)
                }
            }
        }
        dropdownAdapter.setSelectedItem(position)
        onItemSelectedListener?.invoke(position, item.id, item.selected)
    }

    /**
     * With a base title, both strings are formatted into the title_dropdown resource and the
     * result is parsed as HTML; otherwise the text is shown as is.
     */
    private fun updateTitle(title: String) {
        val result: CharSequence
        if (baseTitle.isEmpty()) {
            result = SpannableString(title)
        } else {
            val concat: String = context.getString(R.string.title_dropdown, baseTitle, title)
            result = concat.fromHtml()
        }
        text = result
    }

    /**
     * Affects only later updateTitle calls; the text already shown is not changed.
     */
    fun setBaseTitle(@StringRes stringId: Int) {
        baseTitle = context.getString(stringId)
    }
}
