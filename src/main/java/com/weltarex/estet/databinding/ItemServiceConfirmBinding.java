/*
 * Wraps an inflated item_service_confirm view tree in an object whose public final fields hold its
 * fourteen named descendant views, so callers can reach them without doing their own lookups.
 * Either inflate overload builds the tree and passes its root to bind. bind finds every child by
 * resource ID, casts the root to ConstraintLayout and hands all of the views to the private
 * constructor. bind also accepts a root that was inflated elsewhere, and once the binding is built
 * no method searches for a view again.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemServiceConfirmBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot so that the ViewBinding contract yields
   * the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final TextView compliment;

  @NonNull
  public final LinearLayout complimentHeader;

  @NonNull
  public final ImageView complimentLeftArrow;

  @NonNull
  public final LinearLayout complimentList;

  @NonNull
  public final ImageView complimentRightArrow;

  @NonNull
  public final RadioGroup complimentsRadioGroup;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only caller, and every instance holds views that were all found
   * non-null under the same root.
   */
  private ItemServiceConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bonusIcon,
      @NonNull TextView compliment, @NonNull LinearLayout complimentHeader,
      @NonNull ImageView complimentLeftArrow, @NonNull LinearLayout complimentList,
      @NonNull ImageView complimentRightArrow, @NonNull RadioGroup complimentsRadioGroup,
      @NonNull TextView date, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView masterName, @NonNull TextView price,
      @NonNull TextView serviceName, @NonNull TextView time) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.compliment = compliment;
    this.complimentHeader = complimentHeader;
    this.complimentLeftArrow = complimentLeftArrow;
    this.complimentList = complimentList;
    this.complimentRightArrow = complimentRightArrow;
    this.complimentsRadioGroup = complimentsRadioGroup;
    this.date = date;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.masterName = masterName;
    this.price = price;
    this.serviceName = serviceName;
    this.time = time;
  }

  /**
   * Returns the same view that bind received, so adding it to a parent shows every view that the
   * fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ItemServiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and always inflates with attach
   * false, because attach true would return the parent instead of the new root. The root is added
   * by hand afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemServiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_confirm, parent, false);
    // The root is added before bind runs, so a root with a missing child is already inside the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. The lookups follow the field order, so when
   * several children are absent, the earliest one in that order is named. For example, if date and
   * time are both absent, id is R.id.date when the block is left, and the message names date.
   */
  @NonNull
  public static ItemServiceConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block only after id has been set to the view just searched for, which
    // is why id holds the failing ID below; any new lookup must assign id before its null check.
    missingId: {
      id = R.id.bonus_icon;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.compliment;
      TextView compliment = ViewBindings.findChildViewById(rootView, id);
      if (compliment == null) {
        break missingId;
      }

      id = R.id.compliment_header;
      LinearLayout complimentHeader = ViewBindings.findChildViewById(rootView, id);
      if (complimentHeader == null) {
        break missingId;
      }

      id = R.id.compliment_left_arrow;
      ImageView complimentLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (complimentLeftArrow == null) {
        break missingId;
      }

      id = R.id.compliment_list;
      LinearLayout complimentList = ViewBindings.findChildViewById(rootView, id);
      if (complimentList == null) {
        break missingId;
      }

      id = R.id.compliment_right_arrow;
      ImageView complimentRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (complimentRightArrow == null) {
        break missingId;
      }

      id = R.id.compliments_radio_group;
      RadioGroup complimentsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (complimentsRadioGroup == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast fixes the root type; a layout whose root element has another type fails here.
      return new ItemServiceConfirmBinding((ConstraintLayout) rootView, bonusIcon, compliment,
          complimentHeader, complimentLeftArrow, complimentList, complimentRightArrow,
          complimentsRadioGroup, date, linearLayout, linearLayout2, masterName, price, serviceName,
          time);
    }
    // Turns the numeric ID into a name of the form package:id/entry, for example package:id/price
    // when the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
