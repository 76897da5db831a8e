/*
 * Shows document buckets as grouped rows with section headers and load-more rows, using the
 * grouping and view types of LoadMoreGroupBindingRecyclerViewAdapter. Each row gets a stable id
 * from its header or load-more timestamp, or from the document's local id. The search query set
 * through setSearchQuery is read at bind time to highlight matches in each document's title and
 * description. Setting the query does not rebind anything, so it only affects rows bound
 * afterwards.
 */
package com.pelnorio.android.mycommunity.documents.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.util.HighlightUtils;
import com.pelnorio.android.mycommunity.data.entity.Document;

public class DocumentBucketsAdapter extends LoadMoreGroupBindingRecyclerViewAdapter<Document> {

    @Nullable
    private String searchQuery;

    // view type 0 is a section header, 2 is the load-more row
    @Override
    public long getItemId(int position) {
        // Ids come from different sources by view type. Any view type other than 0 or 2 is treated
        // as a document row, so the cast assumes only these three row kinds exist.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            HeaderInfo headerInfo = (HeaderInfo) getItem(position).value;
            return headerInfo.getTimestamp();
        } else if (2 == viewType) {
            MoreInfo moreInfo = (MoreInfo) getItem(position).value;
            return moreInfo.getTimestamp();
        } else {
            Document element = (Document) getItem(position).value;
            return element.getLocalId();
        }
    }

    public void setSearchQuery(@Nullable String searchQuery) {
        // This only stores the query. Rows already on screen keep their old highlighting until
        // they are bound again.
        this.searchQuery = searchQuery;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The parent binds the row's data binding variables. Header and load-more rows need
        // nothing more here, while document rows also get highlighted text.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 0) {
            holder.itemView.findViewById(R.id.document_section_separator);
        } else if (2 != getItemViewType(position)) {
            bindDocument(holder, (Document) getItem(position).value, searchQuery);
        }
    }


    private static void bindDocument(BindingViewHolder holder, Document document, @Nullable String currentQuery) {
        // Title and description are highlighted with the same query, so a match in either field is
        // marked.
        bindHighlightedText(document.getFileName(), currentQuery, holder.itemView.findViewById(R.id.document_title));
        bindHighlightedText(document.getFileDescription(), currentQuery, holder.itemView.findViewById(R.id.document_description));
    }

    private static void bindHighlightedText(String text, @Nullable String currentQuery, TextView textView) {
        textView.setText(HighlightUtils.highlightMatches(textView.getContext(), text, currentQuery));
    }


    // data binding variable ids
    @Override
    protected int getHeaderBindingId() {
        return 92;
    }

    @Override
    protected int getMoreBindingId() {
        return 35;
    }

    @Override
    protected int getItemBindingId(int position) {
        // Every item position uses the same variable id, matching the single item layout returned
        // by getItemLayoutId.
        return 32;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.list_item_document_header;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_document;
    }

    @Override
    protected int getMoreLayoutId(int position) {
        return R.layout.list_load_more;
    }
}
