/*
 * Gives callers typed references to the fragment_personal_account layout, rooted in a ScrollView:
 * text views, containers, arrows and four BonusView instances. Instances come from the inflate
 * methods or from bind on an existing root. bind looks up each required descendant in field order
 * and constructs the object only when every one is found. scrollView is not looked up by id but
 * taken from the root itself, so the scrollView field and getRoot return the same object.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.BonusView;

public final class FragmentPersonalAccountBinding implements ViewBinding {
  /**
   * Holds the same object as the public scrollView field, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bonusInCard;

  @NonNull
  public final LinearLayout bonusInCardLayout;

  @NonNull
  public final ImageView bonusProgramArrow;

  @NonNull
  public final LinearLayout bonuses;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout commonBonuses;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView myAppointmentsCount;

  /**
   * newClientBonuses, productBonuses, serviceBonuses and turnoverBonuses each need their own id,
   * and a missing one is reported by its own name.
   */
  @NonNull
  public final BonusView newClientBonuses;

  @NonNull
  public final TextView onlineAppointment;

  @NonNull
  public final BonusView productBonuses;

  /**
   * Never looked up by id, so it cannot cause a missing-view error; it is the root cast to
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BonusView serviceBonuses;

  @NonNull
  public final ImageView showBonusesArrow;

  @NonNull
  public final LinearLayout toBonusProgram;

  @NonNull
  public final LinearLayout toMyAppointments;

  @NonNull
  public final BonusView turnoverBonuses;

  @NonNull
  public final TextView userName;

  /**
   * When called from bind, rootView and scrollView arrive as the same reference; both are stored
   * without checks.
   */
  private FragmentPersonalAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView bonusInCard, @NonNull LinearLayout bonusInCardLayout,
      @NonNull ImageView bonusProgramArrow, @NonNull LinearLayout bonuses,
      @NonNull TextView cardNumber, @NonNull LinearLayout commonBonuses, @NonNull TextView deposit,
      @NonNull TextView logOut, @NonNull TextView myAppointmentsCount,
      @NonNull BonusView newClientBonuses, @NonNull TextView onlineAppointment,
      @NonNull BonusView productBonuses, @NonNull ScrollView scrollView,
      @NonNull BonusView serviceBonuses, @NonNull ImageView showBonusesArrow,
      @NonNull LinearLayout toBonusProgram, @NonNull LinearLayout toMyAppointments,
      @NonNull BonusView turnoverBonuses, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bonusInCard = bonusInCard;
    this.bonusInCardLayout = bonusInCardLayout;
    this.bonusProgramArrow = bonusProgramArrow;
    this.bonuses = bonuses;
    this.cardNumber = cardNumber;
    this.commonBonuses = commonBonuses;
    this.deposit = deposit;
    this.logOut = logOut;
    this.myAppointmentsCount = myAppointmentsCount;
    this.newClientBonuses = newClientBonuses;
    this.onlineAppointment = onlineAppointment;
    this.productBonuses = productBonuses;
    this.scrollView = scrollView;
    this.serviceBonuses = serviceBonuses;
    this.showBonusesArrow = showBonusesArrow;
    this.toBonusProgram = toBonusProgram;
    this.toMyAppointments = toMyAppointments;
    this.turnoverBonuses = turnoverBonuses;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the same object as scrollView.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives layout params from parent while the returned
    // view stays the ScrollView root.
    View root = inflater.inflate(R.layout.fragment_personal_account, parent, false);
    // parent must be non-null here; if bind later throws, the root has already been added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first missing id is reported; for example, if both
    // deposit and log_out are missing, the message names deposit.
    missingId: {
      id = R.id.bonus_in_card;
      // If rootView is not a ViewGroup, findChildViewById returns null, so bonus_in_card, the
      // first id, is the one reported.
      TextView bonusInCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusInCard == null) {
        break missingId;
      }

      id = R.id.bonus_in_card_layout;
      LinearLayout bonusInCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusInCardLayout == null) {
        break missingId;
      }

      id = R.id.bonus_program_arrow;
      ImageView bonusProgramArrow = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramArrow == null) {
        break missingId;
      }

      id = R.id.bonuses;
      LinearLayout bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.common_bonuses;
      LinearLayout commonBonuses = ViewBindings.findChildViewById(rootView, id);
      if (commonBonuses == null) {
        break missingId;
      }

      id = R.id.deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.log_out;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.my_appointments_count;
      TextView myAppointmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (myAppointmentsCount == null) {
        break missingId;
      }

      id = R.id.new_client_bonuses;
      // The BonusView local sets the implicit cast, so a view of another class under this id
      // throws ClassCastException rather than being reported missing.
      BonusView newClientBonuses = ViewBindings.findChildViewById(rootView, id);
      if (newClientBonuses == null) {
        break missingId;
      }

      id = R.id.online_appointment;
      TextView onlineAppointment = ViewBindings.findChildViewById(rootView, id);
      if (onlineAppointment == null) {
        break missingId;
      }

      id = R.id.product_bonuses;
      BonusView productBonuses = ViewBindings.findChildViewById(rootView, id);
      if (productBonuses == null) {
        break missingId;
      }

      // The root itself is used because findChildViewById searches only below the root and would
      // not return it. If the root is not a ScrollView, the cast throws ClassCastException at this
      // point, before service_bonuses is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.service_bonuses;
      BonusView serviceBonuses = ViewBindings.findChildViewById(rootView, id);
      if (serviceBonuses == null) {
        break missingId;
      }

      id = R.id.show_bonuses_arrow;
      ImageView showBonusesArrow = ViewBindings.findChildViewById(rootView, id);
      if (showBonusesArrow == null) {
        break missingId;
      }

      id = R.id.to_bonus_program;
      LinearLayout toBonusProgram = ViewBindings.findChildViewById(rootView, id);
      if (toBonusProgram == null) {
        break missingId;
      }

      id = R.id.to_my_appointments;
      LinearLayout toMyAppointments = ViewBindings.findChildViewById(rootView, id);
      if (toMyAppointments == null) {
        break missingId;
      }

      id = R.id.turnover_bonuses;
      BonusView turnoverBonuses = ViewBindings.findChildViewById(rootView, id);
      if (turnoverBonuses == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast of rootView here cannot fail, since the same cast already succeeded for
      // scrollView, so the root and scrollView arguments are the same object.
      return new FragmentPersonalAccountBinding((ScrollView) rootView, bonusInCard,
          bonusInCardLayout, bonusProgramArrow, bonuses, cardNumber, commonBonuses, deposit, logOut,
          myAppointmentsCount, newClientBonuses, onlineAppointment, productBonuses, scrollView,
          serviceBonuses, showBonusesArrow, toBonusProgram, toMyAppointments, turnoverBonuses,
          userName);
    }
    // id holds the last id assigned before the break; the scrollView step assigns no id, so its id
    // never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
