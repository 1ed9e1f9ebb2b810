package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A page header drawn from a server snippet: the snippet's rows (picked out of its data by the
 * curation function) in a list drawn by the header's renderers. A tap on the header performs its
 * data's click action through the [Interaction].
 */
class GenericHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Performs the header's click action. */
    interface Interaction {
        fun onHeaderClicked(actionItemData: ActionItemData?)
    }

    val recyclerView = RecyclerView(context)
    var adapter: UniversalAdapter? = null
        private set
    var interaction: Interaction? = null
        private set
    private var curation: ((SnippetResponseData) -> List<UniversalRvData>?)? = null
    var currentHeaderData: SnippetResponseData? = null
        private set

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onHeaderClicked((currentHeaderData?.snippetData as? ActionDataProvider)?.clickAction) }
    }

    /** The renderers that draw the header's rows. */
    fun setHorizontalViewRenderers(renderers: List<Any?>) {
        adapter = UniversalAdapter(renderers)
        recyclerView.adapter = adapter
        currentHeaderData?.let { setHeaderData(it) }
    }

    fun setGenericHeaderInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** How the rows are picked out of the header's data. */
    fun setCurationLambda(curation: (SnippetResponseData) -> List<UniversalRvData>?) {
        this.curation = curation
    }

    /** Space (px) kept above the rows. */
    fun setInsetHeight(height: Int) {
        setPadding(paddingLeft, height, paddingRight, paddingBottom)
    }

    fun setHeaderData(data: SnippetResponseData?) {
        currentHeaderData = data
        adapter?.setItems(data?.let { curation?.invoke(it) })
    }

    /** The header is on screen again: its rows are drawn afresh. */
    fun onAttachToWindow() {
        adapter?.notifyDataSetChanged()
    }
}
