/*
 * Drives a RecyclerView of drawer header entries whose one selected entry shows a coloured image
 * and a different text style, while the others show a greyscale image. Selection is a flag kept on
 * each item through SelectableItem, and the adapter reads that flag whenever it binds a holder.
 * selectItem clears the old selection, sets the new flag and notifies with a payload. A payload
 * bind animates between styles, while a plain bind applies the target style at once. The nested
 * animator fades image saturation and border width together over the platform's short animation
 * time.
 */
package com.pelnorio.android.mycommunity.core.drawer.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SectionHeaderAdapter<T extends SectionHeaderAdapter.SelectableItem>
    extends BaseBindingRecyclerViewAdapter<T, SectionHeaderAdapter.SectionHeaderViewHolder>
{
  private final int itemLayoutRes;
  private final int holderStyleRes;

  /**
   * Selection lives on the item rather than the view, so it survives holder recycling and is
   * re-read on each bind.
   */
  public interface SelectableItem
  {
    boolean isItemSelected();
    void setItemSelected(boolean selected);
  }

  /**
   * The first argument is handed to every holder as its style, and the second is the layout
   * inflated per row.
   */
  public SectionHeaderAdapter(int holderStyleRes, int itemLayoutRes)
  {
    this.holderStyleRes = holderStyleRes;
    this.itemLayoutRes = itemLayoutRes;
  }

  @Override
  protected View inflateItemView(ViewGroup parent, int i)
  {
    // attachToRoot is false because the RecyclerView attaches the row itself; the parent is still
    // passed so layout params resolve.
    return LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
  }

  protected SectionHeaderViewHolder newViewHolder(View itemView, int viewType)
  {
    return new SectionHeaderViewHolder(itemView, holderStyleRes);
  }

  @Override
  public void onBindViewHolder(SectionHeaderViewHolder holder, int position)
  {
    super.onBindViewHolder(holder, position);

    // A full bind never animates, so a recycled holder jumps straight to the style matching its
    // item's flag.
    updateSelectionState(holder, false);
  }

  @Override
  public void onBindViewHolder(SectionHeaderViewHolder holder, int position,
      List<Object> payloads)
  {
    super.onBindViewHolder(holder, position, payloads);

    // Only a non-empty payload list animates; selectItem supplies one by passing true to
    // notifyItemChanged.
    if (payloads != null && payloads.size() > 0)
    {
      updateSelectionState(holder, true);
    }
  }

  private void updateSelectionState(SectionHeaderViewHolder holder, boolean animate)
  {
    // The item is looked up from the holder's current adapter position, and a null result leaves
    // the view's style untouched.
    SelectableItem selectable = getItem(holder.getAdapterPosition());

    if (selectable == null)
    {
      return;
    }

    if (selectable.isItemSelected())
    {
      if (animate)
      {
        holder.animateToSelected();
      }
      else
      {
        holder.applySelectedStyle();
      }
    }
    else
    {
      if (animate)
      {
        holder.animateToUnselected();
      }
      else
      {
        holder.applyUnselectedStyle();
      }
    }
  }

  @Override
  protected void notifyItemClick(SectionHeaderViewHolder holder, View view, T item)
  {
    super.notifyItemClick(holder, view, item);
  }

  public void selectItem(int position, T item)
  {
    // Clearing must come before setting the flag; otherwise the loop in clearSelection would reset
    // the item just chosen. An item that was already selected is unset here, then set again below.
    clearSelection();

    item.setItemSelected(true);

    // The payload routes this row's bind through the animated path in the three-argument
    // onBindViewHolder.
    notifyItemChanged(position, true);
  }

  public void clearSelection()
  {
    List<T> items = getItems();

    if (items != null)
    {
      for (T currentItem : getItems())
      {
        if (currentItem.isItemSelected())
        {
          currentItem.setItemSelected(false);
          // indexOf matches by equals, so with duplicate entries the first match is the row that
          // gets notified. No payload is passed, so this row is restyled without animation.
          notifyItemChanged(items.indexOf(currentItem));
        }
      }
    }
  }

  /**
   * ViewHolder for the Header items of the Navigation Drawer
   */
  static class SectionHeaderViewHolder extends BindingViewHolder
  {
    private final CircleImageView imageView;
    private final TextView        nameTextView;
    private final TextView        unitTextView;

    SectionHeaderViewHolder(View itemView, int styleRes)
    {
      super(itemView, styleRes);

      this.imageView = itemView.findViewById(R.id.drawer_header_item_image_view);
      this.nameTextView = itemView.findViewById(R.id.drawer_header_item_name_text_view);
      this.unitTextView = itemView.findViewById(R.id.drawer_header_item_unit_text_view);

      // Each new holder starts greyscale, so rows look unselected until a bind says otherwise.
      applyUnselectedStyle();
    }

    private void applySelectedStyle()
    {
      ColorMatrix matrixSelec = new ColorMatrix();
      // Saturation 1 leaves colours unchanged, and saturation 0 in applyUnselectedStyle turns the
      // image grey.
      matrixSelec.setSaturation(1);
      ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrixSelec);
      imageView.setColorFilter(filter);

      setTextStyle(nameTextView, R.style.Typography_T13_C2);
      setTextStyle(unitTextView, R.style.Typography_T13_C2);
    }

    private void applyUnselectedStyle()
    {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0);
      ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
      imageView.setColorFilter(filter);

      setTextStyle(nameTextView, R.style.NavigationDrawerHeaderText);
      setTextStyle(unitTextView, R.style.NavigationDrawerHeaderText);
    }

    private void animateToSelected()
    {
      setTextStyle(nameTextView, R.style.Typography_T13_C2);
      setTextStyle(unitTextView, R.style.Typography_T13_C2);

      Resources resources = itemView.getContext().getResources();

      // The border grows from 0 to the dimension resource while saturation rises from grey to full
      // colour.
      new SectionHeaderViewHolder.HeaderImageAnimator(imageView)
              .setSaturationRange(0.0f, 1.0f)
              .setBorderWidthRange(0, (int)resources.getDimension(R.dimen.navigation_drawer_header_item_border_size))
              .start();
    }

    private void animateToUnselected()
    {
      setTextStyle(nameTextView, R.style.NavigationDrawerText);
      setTextStyle(unitTextView, R.style.NavigationDrawerText);

      Resources resources = itemView.getContext().getResources();

      new SectionHeaderViewHolder.HeaderImageAnimator(imageView)
              .setSaturationRange(1.0f, 0.0f)
              .setBorderWidthRange((int)resources.getDimension(R.dimen.navigation_drawer_header_item_border_size), 0)
              .start();
    }

    private void setTextStyle(TextView textView, int styleRes)
    {
      if (textView == null)
      {
        return;
      }

      // The one-argument setTextAppearance exists only from API 23, so older devices use the
      // Context overload.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      {
        textView.setTextAppearance(styleRes);
      }
      else
      {
        //noinspection deprecation
        textView.setTextAppearance(textView.getContext(), styleRes);
      }
    }


    private class HeaderImageAnimator
    {
      private CircleImageView imageView;
      private float           startSaturation;
      private float           endSaturation;
      private float           currentSaturation;
      private int             startBorderWidth;
      private int             endBorderWidth;

      private HeaderImageAnimator(CircleImageView imageView)
      {
        this.imageView = imageView;
      }

      /**
       * currentSaturation keeps the start value, which the update listener uses as its reference
       * point.
       */
      HeaderImageAnimator setSaturationRange(float startSaturation, float endSaturation)
      {
        this.startSaturation = startSaturation;
        this.endSaturation = endSaturation;
        this.currentSaturation = this.startSaturation;
        return this;
      }

      HeaderImageAnimator setBorderWidthRange(int startBorderWidth, int endBorderWidth)
      {
        this.startBorderWidth = startBorderWidth;
        this.endBorderWidth = endBorderWidth;
        return this;
      }

      void start()
      {
        ValueAnimator colorAnimator = ValueAnimator.ofFloat(startSaturation, endSaturation);

        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator)
          {

            // The animated fraction, not the animated value, drives this. For a start of 0 at
            // fraction 0.25 this gives |0 - 0.25| = 0.25, rising to 1. For a start of 1 it gives
            // |1 - 0.25| = 0.75, falling to 0.
            float saturation = Math.abs(currentSaturation - valueAnimator.getAnimatedFraction());
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(saturation);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            // Set the color filter
            SectionHeaderViewHolder.this.imageView.setColorFilter(filter);

          }
        });

        // ObjectAnimator finds the setter for the "borderWidth" property by reflection on the
        // CircleImageView and calls it with each interpolated int.
        ObjectAnimator borderAnimator = ObjectAnimator
                .ofInt(SectionHeaderViewHolder.this.imageView,
                        "borderWidth",
                        startBorderWidth,
                        endBorderWidth);

        // The set's duration overrides both child animators, so the saturation and border changes
        // start and end together.
        AnimatorSet set = new AnimatorSet()
                .setDuration(imageView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

        set.playTogether(colorAnimator, borderAnimator);
        set.start();
      }
    }
  }

}
