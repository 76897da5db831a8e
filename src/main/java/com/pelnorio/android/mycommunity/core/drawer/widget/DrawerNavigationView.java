/*
 * Hosts the navigation drawer's content: a horizontal, filterable strip of properties with a
 * search box, and a vertical list of navigation items. Data flows in through setModel, where a
 * property-change callback on the DrawerModel pushes fresh lists into the adapters. Taps and typed
 * queries flow out to the DrawerController held by the data binding. The controller must be bound
 * before item clicks arrive, since the click listeners read it without a null check. A posted pass
 * after first layout sizes the properties container to the height left below the header and the
 * settings row.
 */
package com.pelnorio.android.mycommunity.core.drawer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.adapter.SimpleBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.drawer.adapter.FilterableSectionHeaderAdapter;
import com.pelnorio.android.mycommunity.core.drawer.adapter.SectionHeaderAdapter;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.HeaderItem;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.databinding.ViewNavigationDrawerBinding;

import java.util.ArrayList;
import java.util.List;

public class DrawerNavigationView extends FrameLayout {

    private ViewNavigationDrawerBinding binding;
    private SectionHeaderAdapter<HeaderItem> sectionHeaderAdapter;
    private FilterableSectionHeaderAdapter<Property> propertyHeaderAdapter;
    private SimpleBindingRecyclerViewAdapter<NavigationItem> navigationAdapter;
    private SimpleBindingRecyclerViewAdapter<NavigationItem> servicesAdapter;
    private int contentHeight;
    private SearchView searchView;
    private ImageView arrowImage;
    private TouchSpyRecyclerView headerRecyclerView;
    private View propertiesInfoContainer;
    private long contentHeightDp;
    private View infoContainer;
    private View servicesInfoContainer;

    /**
     * Each change caches the query in the controller first, then filters the property strip. A
     * change is ignored while no controller is bound yet, for example before setController runs.
     * Returning false from both methods lets SearchView keep its default handling.
     */
    private SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            if (query != null && binding != null && binding.getController() != null) {
                binding.getController().cacheValue(query);
                propertyHeaderAdapter.getFilter().filter(query);
            }
            return false;
        }
    };

    public DrawerNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerNavigationView(Context context,
                                @Nullable AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Inflates the layout straight into this FrameLayout, then wires both lists before the first
     * layout pass. The services header, arrow and services container are hidden here and are not
     * shown again anywhere in this class.
     */
    private void initialize(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_navigation_drawer, this, true);

        propertiesInfoContainer = findViewById(R.id.drawer_properties_info_container);
        infoContainer = propertiesInfoContainer;
        searchView = (SearchView) findViewById(R.id.drawer_info_container_header_search_view);
        searchView.setOnQueryTextListener(queryTextListener);
        arrowImage = (ImageView) findViewById(R.id.drawer_properties_header_arrow_iv);
        headerRecyclerView = propertiesInfoContainer.findViewById(R.id.drawer_info_container_header_recycler_view);
        setupHeaderList(headerRecyclerView);
        propertyHeaderAdapter = new FilterableSectionHeaderAdapter<>(92, R.layout.list_item_drawer_header_property);
        propertyHeaderAdapter.setOnItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<Property>() {
            @Override
            public void onItemClick(View view, Property item) {
                binding.getController().onPropertySelected(item);
            }
        });
        // An empty or blank query restores the whole list. Otherwise matching is a
        // case-insensitive substring test on the trimmed query, against the name or the unit id.
        // For example, " oak " keeps a property named "Oak Villa" and one whose unit id is
        // "OAK-12".
        propertyHeaderAdapter.setFilter(new Filter() {
            private List<Property> filtered = new ArrayList<>();

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                filtered.clear();
                final Filter.FilterResults results = new Filter.FilterResults();
                if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
                     // Always reads the full list from getAllItems, not the shown items, so a
                     // narrower query can widen again.
                     filtered.addAll(propertyHeaderAdapter.getAllItems());
                } else {
                    for (int i = 0; i < propertyHeaderAdapter.getAllItems().size(); i++) {
                        final Property item = propertyHeaderAdapter.getAllItems().get(i);
                        if (item.getName().toLowerCase()
                                .contains(constraint.toString().toLowerCase().trim()) ||
                            item.getUnitId().toLowerCase()
                                .contains(constraint.toString().toLowerCase().trim())) {
                            filtered.add(item);
                        }
                    }
                }
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
                // Replaces only the shown items, keeping the full list in getAllItems for the next
                // filter pass.
                propertyHeaderAdapter.updateShownItems((List<Property>) results.values);
            }
        });
        headerRecyclerView.setAdapter(propertyHeaderAdapter);

        RecyclerView recyclerView = propertiesInfoContainer.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        setupNavigationList(recyclerView);
        navigationAdapter = new SimpleBindingRecyclerViewAdapter<>(19, R.layout.list_item_drawer_navigation);
        navigationAdapter.setOnItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<NavigationItem>() {
            @Override
            public void onItemClick(View view, NavigationItem item) {
                binding.getController().onNavigationItemSelected(item);
            }
        });
        recyclerView.setAdapter(navigationAdapter);

        servicesInfoContainer = findViewById(R.id.drawer_services_info_container);

        findViewById(R.id.drawer_services_header).setVisibility(GONE);
        arrowImage.setVisibility(GONE);
        servicesInfoContainer.setVisibility(GONE);

        // Size the properties container to the space left below the header and the settings row
        post(new Runnable() {
            @Override
            public void run() {
                contentHeight = (int)(getMeasuredHeight() - (getResources().getDimension(R.dimen.navigation_drawer_header_height) * 1f + getResources().getDimension(R.dimen.navigation_drawer_settings_row_height)));
                contentHeightDp = (int) (contentHeight / getResources().getDisplayMetrics().density);
                ViewGroup.LayoutParams layoutParams = propertiesInfoContainer.getLayoutParams();
                layoutParams.height = contentHeight;
                propertiesInfoContainer.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Each call adds another callback to the model, so calling this twice makes every change
     * handled twice. The callback is registered before the model is bound, so changes raised
     * during the first binding pass are seen.
     */
    public void setModel(final DrawerModel model) {
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback compares the changed-field id against fixed ids, and each branch
                // refreshes one list from the matching model getter.
                if (i == 89) {
                    // Sets both the shown items and the full list. The filter and the next query
                    // then work against the new set.
                    propertyHeaderAdapter.updateItems(model.getProperties());
                    propertyHeaderAdapter.setAllItems(model.getProperties());
                    // The search box appears only from ten properties up: nine hides it and ten
                    // shows it.
                    if (model.getProperties().size() >= 10) {
                        searchView.setVisibility(VISIBLE);
                    } else {
                        searchView.setVisibility(GONE);
                    }
                } else if (i == 2) {
                    navigationAdapter.updateItems(model.getNavigationItems());
                } else if (i == 74) {
                    sectionHeaderAdapter.updateItems(model.getHeaders());
                } else if (i == 4) {
                    servicesAdapter.updateItems(model.getFooterItems());
                } else if (i == 15) {
                    // Passing true submits the query. The text change also reaches
                    // onQueryTextChange, which filters the strip.
                    searchView.setQuery(model.getSearchText(), true);
                }
            }
        });

        binding.setVariable(105, model);
        binding.executePendingBindings();
    }

    /**
     * Hands the query and the submit flag to the binding as variables. executePendingBindings
     * applies them at once instead of on the next frame.
     */
    public void setSearchQuery(String query, boolean submit) {
        binding.setVariable(101, query);
        binding.setVariable(119, Boolean.valueOf(submit));
        binding.executePendingBindings();
    }

    public void setController(DrawerController controller) {
        binding.setVariable(26, controller);
        binding.executePendingBindings();
    }

    /**
     * Reusing the same view holder for updated items avoids the cross-fade of a second holder when
     * a row only changes its contents.
     */
    private void setupNavigationList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });
    }

    /**
     * The header strip scrolls sideways inside the drawer. The drawer must be this view's direct
     * parent, as a DrawerLayout, for the cast in the listener.
     */
    private void setupHeaderList(TouchSpyRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        recyclerView.setOnTouchInterceptedListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                DrawerLayout drawer = ((DrawerLayout) getParent());
                // Only ACTION_DOWN locks the drawer open, so a sideways drag that starts on the
                // strip does not close it. Every other action unlocks it again, including move, up
                // and cancel. Returning false leaves the event unconsumed.
                switch (event.getAction()) {
                    default:
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                        break;
                }

                return false;
            }
        });

    }

    /**
     * Scrolls the property header list to a position.
     */
    public void scrollToPosition(final int position) {
        // Posted so the scroll runs after pending layout. An offset of 0 puts the item flush with
        // the start edge of the strip.
        post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) headerRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * Returns the PropertyHeaderAdapter
     */
    public SectionHeaderAdapter<Property> getPropertyHeaderAdapter() {
        return propertyHeaderAdapter;
    }

    public static class BindingAdapterExtension {

        /**
         * Data binding calls this only when all four attributes are set. The model is bound first,
         * then the controller, then the query, so the query's filtering finds a controller to
         * cache into.
         */
        @BindingAdapter(value = {"model", "controller", "submit", "title"})
        public static void bindDrawer(DrawerNavigationView drawer, DrawerModel model,
                                      DrawerController controller, boolean submit, String title) {
            drawer.setModel(model);
            drawer.setController(controller);
            drawer.setSearchQuery(title, submit);
        }
    }
}
