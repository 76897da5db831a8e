/*
 * RecyclerView adapter that lists languages, marks the one whose code equals selectedCode, and
 * reports a tapped language to a listener. setLanguages replaces the list through a DiffUtil
 * comparison, so only changed rows are animated. That comparison treats rows with the same code as
 * the same item and compares their contents with equals. Tapping a row records its code as the new
 * selection before calling the listener.
 */
package com.pelnorio.android.mycommunity.changeLanguage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Language;
import com.pelnorio.android.mycommunity.databinding.ListItemLanguageBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder> {

    private static final DiffUtil.ItemCallback<Language> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Language>() {
                @Override
                public boolean areItemsTheSame(Language oldItem, Language newItem) {
                    return oldItem.getCode().equals(newItem.getCode());
                }

                @Override
                public boolean areContentsTheSame(Language oldItem, Language newItem) {
                    return oldItem.equals(newItem);
                }
            };

    private final LayoutInflater inflater;

    private List<Language> languages;

    private OnSelectLanguageListener selectListener;

    /**
     * Code of the highlighted language. It starts as the code passed to the constructor and must
     * not be null, since bind calls equals on it.
     */
    private String selectedCode;

    public LanguagesAdapter(Context context, String languageCode) {
        inflater = LayoutInflater.from(context);
        languages = new ArrayList<>();
        selectedCode = languageCode;
    }

    public void setOnSelectLanguageListener(OnSelectLanguageListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(inflater.inflate(
                R.layout.list_item_language,
                parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(languages.get(position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * The incoming items are copied into this adapter's own list, so later changes to the caller's
     * list do not reach the adapter.
     */
    public void setLanguages(List<Language> languages) {
        if (this.languages == null)
            this.languages = new ArrayList<>();
        // The diff must be calculated before clear, because LanguageDiffCallback holds a reference
        // to this.languages as its old list; clearing first would make every row look inserted.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new LanguageDiffCallback(this.languages, languages));
        this.languages.clear();
        this.languages.addAll(languages);
        result.dispatchUpdatesTo(this);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {

        protected final ListItemLanguageBinding binding;

        LanguageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Language language) {
            binding.setLanguage(language);
            // For example, with selectedCode "en", only the row whose language code is "en" is
            // bound as selected.
            binding.setSelected(selectedCode.equals(language.getCode()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, not even updating selectedCode.
                    if (selectListener != null) {
                        selectedCode = language.getCode();
                        selectListener.onLanguageSelected(language);
                    }
                }
            });
        }
    }

    /**
     * Position-based callback over two lists: rows match by language code and count as unchanged
     * when equals holds.
     */
    class LanguageDiffCallback extends DiffUtil.Callback {

        private final List<Language> oldList;

        private final List<Language> newList;

        LanguageDiffCallback(List<Language> oldList, List<Language> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getCode()
                    .equals(newList.get(newItemPosition).getCode());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    public interface OnSelectLanguageListener {

        void onLanguageSelected(Language language);

    }
}
