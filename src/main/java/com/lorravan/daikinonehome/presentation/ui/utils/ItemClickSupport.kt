/*
 * Keeps one listener pair per RecyclerView and installs shared click handlers on its row views.
 * Rows already present get a handler when a listener is set, and later rows get one as they
 * attach. The handlers look up the row's adapter position at click time and call the listener only
 * when a position exists.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Item click and long-click listeners for the rows of a RecyclerView. One instance per
 * RecyclerView: addTo returns the one already attached.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {

    private var onItemClickListener: ((position: Int, view: View) -> Unit)? = null
    private var onItemLongClickListener: ((position: Int, view: View) -> Boolean)? = null

    private val onClickListener = View.OnClickListener { view ->
        val position = recyclerView.getChildAdapterPosition(view)
        // getChildAdapterPosition gives NO_POSITION for a view no longer tied to the adapter, such
        // as one being removed, and such clicks are dropped.
        if (position != RecyclerView.NO_POSITION) {
            onItemClickListener?.invoke(position, view)
        }
    }

    private val onLongClickListener = View.OnLongClickListener { view ->
        val position = recyclerView.getChildAdapterPosition(view)
        // Returns true, consuming the long click, only when a position exists and the listener
        // itself returns true. Otherwise the view treats the long click as unhandled.
        position != RecyclerView.NO_POSITION && onItemLongClickListener?.invoke(position, view) == true
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Handlers are set only once a listener exists, so rows attach without them until
            // then.
            if (onItemClickListener != null) {
                view.setOnClickListener(onClickListener)
            }
            if (onItemLongClickListener != null) {
                view.setOnLongClickListener(onLongClickListener)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    init {
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun setOnItemClickListener(listener: (position: Int, view: View) -> Unit): ItemClickSupport {
        onItemClickListener = listener
        // Rows attached before this call get the handler here; later rows get it through
        // attachListener.
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener)
        }
        return this
    }

    fun setOnItemLongClickListener(listener: (position: Int, view: View) -> Boolean): ItemClickSupport {
        onItemLongClickListener = listener
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).setOnLongClickListener(onLongClickListener)
        }
        return this
    }

    companion object {
        /**
         * The RecyclerView keeps its instance reachable through attachListener, so the weak value
         * stays set while the view lives. Weak keys let a dropped RecyclerView be collected.
         */
        private val attached = WeakHashMap<RecyclerView, WeakReference<ItemClickSupport>>()

        fun addTo(recyclerView: RecyclerView): ItemClickSupport =
            attached[recyclerView]?.get()
                ?: ItemClickSupport(recyclerView).also { attached[recyclerView] = WeakReference(it) }
    }
}
