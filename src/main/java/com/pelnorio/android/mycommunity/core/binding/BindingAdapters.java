package com.pelnorio.android.mycommunity.core.binding;

import android.net.Uri;
import android.text.Editable;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.widget.OnItemSelectedListenerAdapter;
import com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;

import java.util.List;

/**
 * A class containing custom binding adapters.
 * These adapters contain static methods that handle attributes.
 */
public final class BindingAdapters {

    /**
     * Sets an editor action listener on a TextView.
     *
     * @param view     the view to set the listener on.
     * @param listener the listener to set on the view.
     */
    public static void setEditorActionListener(TextView view, TextView.OnEditorActionListener listener) {
        view.setOnEditorActionListener(listener);
    }

    /**
     * Sets up a text-changed listener on a TextView, adding a watcher only when the listener differs
     * from the one already attached.
     *
     * @param view     the view to set the listener on.
     * @param listener the listener to set on the view.
     */
    public static void setTextChangedListener(final TextView view, final OnTextChangedListener listener) {
        // The view's tag records the last listener attached, so rebinding the same listener does
        // not stack extra watchers. A different listener adds a new watcher and leaves the earlier
        // ones attached.
        if ((OnTextChangedListener) view.getTag() != listener) {
            final TextWatcherAdapter watcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Fires only after the text has changed and passes the whole current text as a
                    // String.
                    listener.onTextChanged(view, editable.toString());
                }
            };
            view.addTextChangedListener(watcher);
            view.setTag(listener);
        }
    }

    /**
     * Update the items of the RecyclerView at the same time the data is set.
     *
     * @param recyclerView the recycler view to update.
     * @param items        the items to use to update the view.
     * @see BaseBindingRecyclerViewAdapter
     */
    public static <T> void setItems(RecyclerView recyclerView, List<T> items) {
        // noinspection unchecked
        BaseBindingRecyclerViewAdapter<T, ?> adapter = (BaseBindingRecyclerViewAdapter<T, ?>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateItems(items);
        }
    }

    /**
     * Update the on-item-click-listener of the RecyclerView so that it can be used with generated binding classes.
     *
     * @param recyclerView the recycler view to update.
     * @param listener     the listener to provide on the recycler view.
     * @see BaseBindingRecyclerViewAdapter
     */
    public static <T, VH extends BaseBindingRecyclerViewAdapter.BindingViewHolder> void setOnItemClickListener(
            RecyclerView recyclerView,
            BaseBindingRecyclerViewAdapter.OnItemClickListener<T> listener
    ) {
        @SuppressWarnings("unchecked")
        BaseBindingRecyclerViewAdapter<T, VH> adapter = (BaseBindingRecyclerViewAdapter<T, VH>) recyclerView.getAdapter();
        // The listener is passed on only when an adapter is already present.
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
        // The listener is always stored on the view under this key, even when there is no adapter
        // yet.
        recyclerView.setTag(R.id.key_recycler_view_on_item_click_listener, listener);
    }

    /**
     * Loads the specified url into the specified imageView.
     *
     * @param imageView the image view to be used.
     * @param url       the image path from the server.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Picasso loads asynchronously and replaces whatever the ImageView currently shows.
        Picasso.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * Loads the specified url into the specified imageView.
     *
     * @param imageView           the image view to be used.
     * @param url                 the image path from the server.
     * @param placeholderResource the placeholder image resource to use while loading.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderResource) {
        // The placeholder shows while the image is loading.
        Picasso.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderResource)
                .into(imageView);
    }

    /**
     * Loads the specified url into the specified imageView.
     *
     * @param imageView           the image view to be used.
     * @param url                 the image path from the server.
     * @param placeholderResource the placeholder image resource to use while loading.
     * @param errorResource       the error image resource to load on failure.
     */
    public static void loadImageWithPlaceholderAndError(ImageView imageView, String url, int placeholderResource, int errorResource) {
        // The error image replaces the placeholder if the load fails.
        Picasso.with(imageView.getContext())
                .load(url)
                .error(errorResource)
                .placeholder(placeholderResource)
                .into(imageView);
    }

    public static void loadImageUri(ImageView imageView, Uri uri) {
        Picasso.with(imageView.getContext())
                .load(uri)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    public static void setImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * Sets the item-selected listener on the specified spinner.
     *
     * @param spinner  the spinner view to be used.
     * @param listener the listener to use.
     */
    public static void setOnItemSelectedListener(Spinner spinner, OnItemSelectedListenerAdapter listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Update a swipe-refresh layout with a boolean.
     *
     * @param layout     the layout to update.
     * @param refreshing true if the layout should be refreshing, false otherwise.
     */
    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }

    /**
     * Update a swipe-refresh layout from the loading state of a resource.
     *
     * @param layout   the layout to update.
     * @param resource the resource whose loading state is shown; null stops refreshing.
     * @param <T>      the type encapsulated by the resource.
     */
    public static <T> void setRefreshingFromResource(SwipeRefreshLayout layout, Resource<T> resource) {
        // A null resource counts as not loading, so the spinner stops.
        if (resource != null) {
            layout.setRefreshing(resource.isLoading());
        } else {
            layout.setRefreshing(false);
        }
    }

    /**
     * We want to make label for RCs visually distinguishable from normal builds
     */
    public static void setLabelBackground(TextView textView, boolean appName) {
        if ("com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.android.mycommunity.forrc")) {
            textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.build_label_rc_color));
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.build_label_test_color));
        }
    }

    public static void setHighlightTextAppearance(TextView textView, boolean highlighted) {
        // The highlighted state uses the T5 C2 typography; otherwise the navigation drawer text
        // style applies.
        if(highlighted){
            textView.setTextAppearance(textView.getContext(), R.style.Typography_T5_C2);
        } else {
            textView.setTextAppearance(textView.getContext(), R.style.NavigationDrawerText);
        }
    }

    public static void setTypographyStyle(TextView textView, boolean secondary) {
        // Secondary text uses the C2 variant of T8; primary text uses C1.
        if(secondary){
            textView.setTextAppearance(textView.getContext(), R.style.Typography_T8_C2);
        } else {
            textView.setTextAppearance(textView.getContext(), R.style.Typography_T8_C1);
        }
    }
}
