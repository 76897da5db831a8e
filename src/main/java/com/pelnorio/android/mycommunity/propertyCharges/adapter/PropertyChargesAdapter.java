/*
 * Shows a paged list of charges below an optional unit-details header, and each charge row can
 * expand to reveal its details. Paged lists go to an AsyncPagedListDiffer, which diffs them and
 * reports changes through a callback that shifts positions past the header. Whether the header
 * exists, via headerCount, drives the item count, the view types and the index mapping. Expanded
 * state is stored per adapter position in a sparse array. Clicks go to optional listeners for pay,
 * document download and finished expansion.
 */
package com.pelnorio.android.mycommunity.propertyCharges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.databinding.ListItemLevySummaryBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemPropertyChargeBinding;

/**
 * Adapter position 0 is the unit-details header (view type 1) once the details are set. Charge
 * rows follow it, offset by the header from the paged list (view type 2).
 */
public class PropertyChargesAdapter extends RecyclerView.Adapter<PropertyChargesAdapter
		.PropertyChargesViewHolder> {

	/**
	 * Rows count as the same charge when their local ids match, and as unchanged when equals
	 * holds. So a charge whose local id changes is removed and reinserted rather than updated in
	 * place.
	 */
	private static final DiffUtil.ItemCallback<Charge> diffCallback = new DiffUtil.ItemCallback<Charge>() {
		@Override
		public boolean areItemsTheSame(@NonNull Charge oldItem, @NonNull Charge newItem) {
			return oldItem.getLocalId() == newItem.getLocalId();
		}

		@Override
		public boolean areContentsTheSame(@NonNull Charge oldItem, @NonNull Charge newItem) {
			return oldItem.equals(newItem);
		}
	};

	private final LayoutInflater inflater;
	private final AsyncPagedListDiffer<Charge> differ;
	/**
	 * Keyed by adapter position rather than by charge. A position with no entry reads as
	 * collapsed.
	 */
	private SparseArrayCompat<Boolean> expandedStates;
	/**
	 * Null means there is no header row; headerCount and getItemViewType both read this field.
	 */
	private BasicUnitDetails unitDetails;
	private OnPayClickListener payClickListener;
	private OnDocumentDownloadClickListener documentDownloadClickListener;
	private OnChargeExpandedListener chargeExpandedListener;

	// Shifts list updates by the header row, when there is one
	private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
		@Override
		public void onInserted(int position, int count) {
			notifyItemRangeInserted(position + headerCount(), count);
		}

		@Override
		public void onRemoved(int position, int count) {
			notifyItemRangeRemoved(position + headerCount(), count);
		}

		@Override
		public void onMoved(int fromPosition, int toPosition) {
			notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
		}

		@Override
		public void onChanged(int position, int count, Object payload) {
			notifyItemRangeChanged(position + headerCount(), count, payload);
		}
	};

	public PropertyChargesAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		// The differ reports every change through listUpdateCallback, so all of its notifications
		// pass through the header offset.
		this.differ = new AsyncPagedListDiffer<>(listUpdateCallback,
				new AsyncDifferConfig.Builder<>(diffCallback).build());
		this.expandedStates = new SparseArrayCompat<>();
	}

	public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
		this.payClickListener = onPayClickListener;
	}

	public void setOnChargeExpandedListener(OnChargeExpandedListener listener) {
		this.chargeExpandedListener = listener;
	}

	public void setOnDocumentDownloadClickListener(OnDocumentDownloadClickListener listener) {
		this.documentDownloadClickListener = listener;
	}

	public void setUnitDetails(BasicUnitDetails basicUnitDetails) {
		BasicUnitDetails oldUnitDetails = unitDetails;

		unitDetails = basicUnitDetails;
		// The first details set adds the header row, so the charge rows below it are bound again at
		// their new positions. A later equal value sends no notification, and a different value
		// rebinds row 0.
		if(oldUnitDetails == null) {
			notifyDataSetChanged();
		} else if(!oldUnitDetails.equals(unitDetails)) {
			notifyItemChanged(0);
		}
	}

	/**
	 * The diff runs in the background, and row notifications arrive later through
	 * listUpdateCallback.
	 */
	public void submitList(PagedList<Charge> pagedList) {
		differ.submitList(pagedList);
	}

	@Override
	@NonNull
	public PropertyChargesViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 1 inflates the levy summary layout for the header. Any other type, which
		// getItemViewType only ever gives as 2, inflates a charge row.
		if (1 == viewType) {
			return new BasicUnitDetailsViewHolder(inflater.inflate(R.layout.list_item_levy_summary,
					parent, false));
		} else {
			return new ChargeViewHolder(inflater.inflate(R.layout.list_item_property_charge,
					parent, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull PropertyChargesViewHolder viewHolder, int position) {
		// Dispatching on getItemViewType means the cast always matches the holder that
		// onCreateViewHolder built for that type.
		if (1 == getItemViewType(position)) {
			((BasicUnitDetailsViewHolder) viewHolder).bind(unitDetails);
		} else {
			((ChargeViewHolder) viewHolder).bind(getItem(position), position);
		}
	}

	@Override
	public int getItemCount() {
		// For example, 5 charges with unit details set give 6 rows, and without details give 5.
		return differ.getItemCount() + headerCount();
	}

	private int headerCount() {
		return unitDetails == null ? 0 : 1;
	}

	/**
	 * This maps an adapter position to a paged-list index, past the header row. For example,
	 * with the header, position 3 reads differ item 2.
	 */
	private Charge getItem(int position) {
		return differ.getItem(position - headerCount());
	}

	/**
	 * The first charge, right below the header, always starts a year group. Other charges compare
	 * their formatted year with the row above.
	 */
	private boolean isNewDateGroup(Charge charge, int position) {
		int previousPosition = position - 1;

		if (previousPosition < headerCount()) {
			return true;
		}

		Charge previousCharge = getItem(previousPosition);

		return !DateUtils.formatYear(charge.getOrderedDate())
				.equals(DateUtils.formatYear(previousCharge.getOrderedDate()));
	}

	/**
	 * Resets the rotation, then turns the arrow around its centre: true goes from 0 to -180
	 * degrees and false from -180 back to 0. Fill-after keeps the end angle once the animation
	 * finishes.
	 */
	private void rotateArrow(ImageView view, boolean direction) {
		view.setRotation(0.0f);
		RotateAnimation rotate = new RotateAnimation(direction ? 0.0f : -180.0f, direction ? -180.0f : 0.0f,
				view.getWidth() / 2, view.getHeight() / 2);
		rotate.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
		rotate.setInterpolator(new AccelerateDecelerateInterpolator());
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
	}

	/**
	 * True expands the box to the fixed details-container height from resources, and false
	 * collapses it from its measured height. In both cases, end runs when the animation finishes.
	 */
	private void toggleDetails(View detailsBox, boolean direction, final OnAnimationEnd end) {
		if (direction) {
			expandView(detailsBox, (int) detailsBox.getResources()
							.getDimension(R.dimen.property_charges_list_item_details_container_height),
					end);
		} else {
			collapseView(detailsBox, end);
		}
	}

	private void expandView(final View view, final int targetHeight, final OnAnimationEnd end) {
		view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.getLayoutParams().height = 1;
		view.setVisibility(View.VISIBLE);
		Animation expandAnimation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// The last frame uses the exact target so rounding cannot leave the box short. For
				// example, a target of 200 px at time 0.5 gives 100.
				view.getLayoutParams().height = interpolatedTime == 1
						? targetHeight
						: (int) (targetHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		expandAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.VISIBLE);
				end.onAnimationEnd();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// Duration in milliseconds equals the height in dp. For example, 300 px at density 2.0
		// runs for 150 ms.
		expandAnimation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
		view.startAnimation(expandAnimation);
	}

	private void collapseView(final View view, final OnAnimationEnd end) {
		// The collapse starts from the height of the last measure pass.
		final int initialHeight = view.getMeasuredHeight();

		Animation collapseAnimation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// The final frame hides the view instead of setting its height to 0. The next
				// expand resets the height, starting from 1.
				if(interpolatedTime == 1){
					view.setVisibility(View.GONE);
				}else{
					// For example, an initial height of 200 at time 0.25 gives 200 - 50 = 150.
					view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// Uses the same one-millisecond-per-dp rule as expanding.
		collapseAnimation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
		collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				end.onAnimationEnd();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		view.startAnimation(collapseAnimation);
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is typed as the header once the details are set.
		if(position == 0 && unitDetails != null) {
			return 1;
		} else {
			return 2;
		}
	}

	final class ChargeViewHolder extends PropertyChargesViewHolder<ListItemPropertyChargeBinding> {
		ChargeViewHolder(View view) {
			super(view);
		}

		/**
		 * Position is the adapter position at bind time. The click listeners below capture it, and
		 * it serves both for year grouping and as the expanded-state key.
		 */
		void bind(final Charge charge, final int position) {
			binding.setCharge(charge);
			// The binding's detailsVisible flag carries whether this row starts a new year group.
			binding.setDetailsVisible(isNewDateGroup(charge, position));

			boolean isExpanded = expandedStates.get(position, false);
			binding.setExpanded(isExpanded);
			binding.executePendingBindings();

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//noinspection ConstantConditions
					final boolean expand = !expandedStates.get(position, false);

					expandedStates.put(position, expand);

					rotateArrow(binding.ArrowIcon, expand);
					toggleDetails(binding.detailsContainer, expand, new OnAnimationEnd() {
						@Override
						public void onAnimationEnd() {
							// The listener hears only about expansions, after the animation ends,
							// and receives the position captured at bind time.
							if (expand && chargeExpandedListener != null) {
								chargeExpandedListener.onChargeExpanded(position);
							}
						}
					});

				}
			});

			// With no document, the listener is cleared so a recycled row drops the previous
			// charge's handler.
			if(charge.isDocumentAvailable()) {
				binding.propertyChargesDetailedInfoAttachmentContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(documentDownloadClickListener != null) {
							documentDownloadClickListener.onDocumentDownload(v, charge);
						}
					}
				});
			} else {
				binding.propertyChargesDetailedInfoAttachmentContainer.setOnClickListener(null);
			}
		}
	}

	final class BasicUnitDetailsViewHolder extends PropertyChargesViewHolder<ListItemLevySummaryBinding> {
		BasicUnitDetailsViewHolder(View view) {
			super(view);
		}

		void bind(BasicUnitDetails unitDetails) {
			binding.setUnitDetails(unitDetails);
			binding.executePendingBindings();

			// The pay button gets a transition name from resources, so a shared-element transition
			// can match it by that name.
			ViewCompat.setTransitionName(binding.paymentButton,
					itemView.getResources().getString(R.string.property_charges_pay_transition));

			binding.paymentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payClickListener.onPayClick(v);
				}
			});
		}
	}

	/**
	 * The constructor binds the inflated view through DataBindingUtil, so each subclass reaches
	 * its generated binding type through binding.
	 */
	abstract class PropertyChargesViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
		protected final VB binding;

		PropertyChargesViewHolder(View view) {
			super(view);

			this.binding = DataBindingUtil.bind(view);
		}
	}

	public interface OnPayClickListener {
		void onPayClick(View view);
	}

	/**
	 * Run when an expand or collapse animation ends.
	 */
	private interface OnAnimationEnd {
		void onAnimationEnd();
	}

	public interface OnDocumentDownloadClickListener {
		void onDocumentDownload(View view, Charge charge);
	}

	/**
	 * Receives the adapter position of a charge once its expand animation has finished.
	 */
	public interface OnChargeExpandedListener {
		void onChargeExpanded(int position);
	}
}
