/*
 * Gives callers typed, final references to the views of the fragment_online_record_confirm layout,
 * whose root is a ScrollView. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that was inflated
 * elsewhere. bind looks up each required child id in field order and reaches the private
 * constructor only when all are found, so every public field is non-null for the life of the
 * object. A single missing child stops the whole binding with an exception that names that child's
 * id.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.StepHeaderView;

/**
 * Holds only the view references taken at bind time and never reassigns them, so each newly
 * inflated tree needs its own instance.
 */
public final class FragmentOnlineRecordConfirmBinding implements ViewBinding {
  /**
   * The layout root, typed as ScrollView because bind casts the passed root to that type; it stays
   * private and is exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field from here on is a descendant of the root found by its id in bind, and none
   * can be null once an instance exists, so callers need no null checks.
   */
  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final ConstraintLayout clClientDetailsContainer;

  @NonNull
  public final ConstraintLayout clFriendDetailsContainer;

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
  public final TextView enterInAccount;

  /**
   * The seven EditText fields are plain references; bind neither clears nor validates their text,
   * and reading it is left to the caller.
   */
  @NonNull
  public final EditText inputClientName;

  @NonNull
  public final EditText inputClientPhone;

  @NonNull
  public final EditText inputFriendEmail;

  @NonNull
  public final EditText inputFriendMiddleName;

  @NonNull
  public final EditText inputFriendName;

  @NonNull
  public final EditText inputFriendPhone;

  @NonNull
  public final EditText inputFriendSurname;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView reserve;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final StepHeaderView step1;

  @NonNull
  public final StepHeaderView step2;

  @NonNull
  public final StepHeaderView step3;

  @NonNull
  public final StepHeaderView step4;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * references are stored without being checked again.
   */
  private FragmentOnlineRecordConfirmBinding(@NonNull ScrollView rootView,
      @NonNull ImageView bonusIcon, @NonNull ConstraintLayout clClientDetailsContainer,
      @NonNull ConstraintLayout clFriendDetailsContainer, @NonNull TextView compliment,
      @NonNull LinearLayout complimentHeader, @NonNull ImageView complimentLeftArrow,
      @NonNull LinearLayout complimentList, @NonNull ImageView complimentRightArrow,
      @NonNull RadioGroup complimentsRadioGroup, @NonNull TextView enterInAccount,
      @NonNull EditText inputClientName, @NonNull EditText inputClientPhone,
      @NonNull EditText inputFriendEmail, @NonNull EditText inputFriendMiddleName,
      @NonNull EditText inputFriendName, @NonNull EditText inputFriendPhone,
      @NonNull EditText inputFriendSurname, @NonNull LinearLayout linearContainer,
      @NonNull TextView reserve, @NonNull LinearLayout serviceContainer,
      @NonNull StepHeaderView step1, @NonNull StepHeaderView step2, @NonNull StepHeaderView step3,
      @NonNull StepHeaderView step4) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.clClientDetailsContainer = clClientDetailsContainer;
    this.clFriendDetailsContainer = clFriendDetailsContainer;
    this.compliment = compliment;
    this.complimentHeader = complimentHeader;
    this.complimentLeftArrow = complimentLeftArrow;
    this.complimentList = complimentList;
    this.complimentRightArrow = complimentRightArrow;
    this.complimentsRadioGroup = complimentsRadioGroup;
    this.enterInAccount = enterInAccount;
    this.inputClientName = inputClientName;
    this.inputClientPhone = inputClientPhone;
    this.inputFriendEmail = inputFriendEmail;
    this.inputFriendMiddleName = inputFriendMiddleName;
    this.inputFriendName = inputFriendName;
    this.inputFriendPhone = inputFriendPhone;
    this.inputFriendSurname = inputFriendSurname;
    this.linearContainer = linearContainer;
    this.reserve = reserve;
    this.serviceContainer = serviceContainer;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root have no parent to be resolved
   * against and are dropped; the caller attaches the view itself.
   */
  @NonNull
  public static FragmentOnlineRecordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRecordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is forced to
    // false so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_online_record_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRecordConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next, and only a full pass reaches the return,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.bonus_icon;
      // findChildViewById searches the children of rootView and their subtrees but not rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and bonus_icon is the id
      // reported.
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.cl_client_details_container;
      // The local's type sets the implicit cast on the generic result, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      ConstraintLayout clClientDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClientDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cl_friend_details_container;
      ConstraintLayout clFriendDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFriendDetailsContainer == null) {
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

      id = R.id.enter_in_account;
      TextView enterInAccount = ViewBindings.findChildViewById(rootView, id);
      if (enterInAccount == null) {
        break missingId;
      }

      id = R.id.input_client_name;
      EditText inputClientName = ViewBindings.findChildViewById(rootView, id);
      if (inputClientName == null) {
        break missingId;
      }

      id = R.id.input_client_phone;
      EditText inputClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputClientPhone == null) {
        break missingId;
      }

      id = R.id.input_friend_email;
      EditText inputFriendEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendEmail == null) {
        break missingId;
      }

      id = R.id.input_friend_middle_name;
      EditText inputFriendMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendMiddleName == null) {
        break missingId;
      }

      id = R.id.input_friend_name;
      EditText inputFriendName = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendName == null) {
        break missingId;
      }

      id = R.id.input_friend_phone;
      EditText inputFriendPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendPhone == null) {
        break missingId;
      }

      id = R.id.input_friend_surname;
      EditText inputFriendSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendSurname == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.reserve;
      TextView reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.service_container;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      // step1 to step4 share one view type but are four separate lookups, so each can fail on its
      // own and is reported by its own id.
      id = R.id.step1;
      StepHeaderView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      StepHeaderView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      StepHeaderView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      // This is the last lookup; passing it means all twenty-four children exist.
      StepHeaderView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a ScrollView
      // passes every lookup and then fails here with ClassCastException rather than the
      // missing-view exception.
      return new FragmentOnlineRecordConfirmBinding((ScrollView) rootView, bonusIcon,
          clClientDetailsContainer, clFriendDetailsContainer, compliment, complimentHeader,
          complimentLeftArrow, complimentList, complimentRightArrow, complimentsRadioGroup,
          enterInAccount, inputClientName, inputClientPhone, inputFriendEmail,
          inputFriendMiddleName, inputFriendName, inputFriendPhone, inputFriendSurname,
          linearContainer, reserve, serviceContainer, step1, step2, step3, step4);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // ":id/step4" when step4 was the first missing view. It throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
