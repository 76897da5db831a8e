package com.pelnorio.android.mycommunity.managerConnect.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.databinding.ViewRequestCardBinding;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter;

/**
 * Custom view to display a request in a card.
 */
public class RequestCardView extends CardView {

    /**
     * Layout binding of the RequestCardView view
     */
    private final ViewRequestCardBinding binding;

    /**
     * Initialized by construction.
     *
     * @param context context to associate with the view
     * @param attrs   attribute set to bind the custom view
     */
    public RequestCardView(Context context, AttributeSet attrs) {
        // Passes a default style of 0, so only attributes from the XML and the theme apply.
        this(context, attrs, 0);
    }

    /**
     * Initialized by construction.
     *
     * @param context  context to associate with the view
     * @param attrs    attribute set to bind the custom view
     * @param defStyle the default style to apply to this view
     */
    public RequestCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflate the view
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_request_card, this, true);

        // Views built in code may have no attribute set; the binding then keeps its default
        // variable values.
        if (attrs != null) {
            // Parse custom attributes
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    com.pelnorio.android.mycommunity.R.styleable.RequestCardView, defStyle, 0);

            // The try/finally ensures the TypedArray is recycled even if reading or binding
            // throws.
            try {
                // Indices follow the declared order of the RequestCardView styleable; 1 is read as
                // the limit flag and 0 as the manager flag, both defaulting to false.
                binding.setSwipeEnabled(typedArray.getBoolean(1, false));
                binding.setSelected(typedArray.getBoolean(0, false));
                binding.executePendingBindings();
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Set the request to show
     *
     * @param request request to show
     */
    public void setRequest(Request request) {
        // A null request is ignored, so the card keeps showing whatever it was last bound to.
        if (request == null) {
            return;
        }

        binding.setRequest(request);

        // Resets the swipe layout, as views are reused for other requests and must not keep a
        // previous item's swipe state.
        binding.swipeLayout.close(false);

        // Applies the new variables at once instead of waiting for the next frame, so a reused
        // card does not briefly show old data.
        binding.executePendingBindings();
    }

    /**
     * Show or hide message preview limitation
     *
     * @param limit <code>true</code> to limit, <code>false</code> to show the entire message
     */
    public void setLimitMessage(boolean limit) {
        binding.setSwipeEnabled(limit);
        binding.executePendingBindings();
    }
    /**
     * Set the isManage property of the view
     *
     * @param isManager type of the current user
     */
    public void setIsManager(boolean isManager) {
        binding.setSelected(isManager);
        binding.executePendingBindings();
    }

    /**
     * Set the action button clic handler
     *
     * @param handler handler invoke when the button is clicked
     */
    public void setActionClickHandler(ActionClickHandler handler) {
        binding.setActionClickHandler(handler);
        binding.executePendingBindings();
    }

    /**
     * Set the item clic handler
     *
     * @param handler handler invoke when the whole item is clicked
     */
    public void setItemClickHandler(RequestsAdapter.ItemClickHandler handler) {
        binding.setItemClickHandler(handler);
        binding.executePendingBindings();
    }

    /**
     * Set the swipe listener.
     * @param listener interface responsible for receiving swipe callbacks
     */
    public void setSwipeListener(SwipeRevealLayout.SwipeListener listener){
        // Does not rebind, since the listener sits on the swipe layout and not on a layout
        // variable.
        binding.swipeLayout.setSwipeListener(listener);
    }

    /**
     * Interface to handle action button click
     */
    public interface OnActionButtonClickListener {
        /**
         * Fired when the action button is clicked
         *
         * @param request Request that was clicked
         */
        void onActionButtonClick(Request request);
    }

    /**
     * Action clic handler
     */
    public static class ActionClickHandler {

        /**
         * Action button listener
         */
        private final OnActionButtonClickListener listener;

        /**
         * Initialized by construction.
         *
         * @param listener action button listener
         */
        public ActionClickHandler(OnActionButtonClickListener listener) {
            // The listener is not checked, so a null listener fails only when the action button is
            // clicked.
            this.listener = listener;
        }

        /**
         * Action button clicked event handler
         *
         * @param request concerned request
         */
        public void handleAction(Request request) {
            listener.onActionButtonClick(request);
        }
    }

}
