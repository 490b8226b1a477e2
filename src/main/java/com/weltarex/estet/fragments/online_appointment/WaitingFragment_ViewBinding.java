/*
 * Binds the waiting-list form: master details, date and time fields, phone input and send button,
 * all looked up as required views in the root view passed in. Clicks on the date field and both
 * time fields go to the fragment's shared onClick. Edits to the phone field call
 * onPhoneTextChanged, and a send click calls onSendClick. Views that carry listeners are also kept
 * in this object's own fields, so unbind can detach those listeners after the fragment's fields
 * are nulled; unbind works once and throws on a repeat call.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.ImeMaskedEditText;

public class WaitingFragment_ViewBinding implements Unbinder {
  private WaitingFragment target;

  private View serviceDateClick;

  private View timeFromClick;

  private View timeToClick;

  /**
   * The phone field and its watcher are kept as a pair because removeTextChangedListener needs the
   * very watcher instance that was added.
   */
  private View phoneInputWithWatcher;

  private TextWatcher phoneInputTextWatcher;

  private View sendClick;

  public WaitingFragment_ViewBinding(final WaitingFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views get no listener, so no extra reference to them is kept here.
    target.masterIcon = Utils.findRequiredViewAsType(source, R.id.master_icon, "field 'masterIcon'", ImageView.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.masterPosition = Utils.findRequiredViewAsType(source, R.id.master_position, "field 'masterPosition'", TextView.class);
    target.masterPrice = Utils.findRequiredViewAsType(source, R.id.master_price, "field 'masterPrice'", TextView.class);
    // Service date, time-from and time-to all feed the same onClick with the clicked view, so the
    // fragment must branch on that view to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.service_date, "field 'serviceDate' and method 'onClick'");
    target.serviceDate = Utils.castView(view, R.id.service_date, "field 'serviceDate'", TextView.class);
    serviceDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convenient_time_from, "field 'timeFrom' and method 'onClick'");
    target.timeFrom = Utils.castView(view, R.id.convenient_time_from, "field 'timeFrom'", TextView.class);
    timeFromClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convenient_time_to, "field 'timeTo' and method 'onClick'");
    target.timeTo = Utils.castView(view, R.id.convenient_time_to, "field 'timeTo'", TextView.class);
    timeToClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.masterHeader = Utils.findRequiredViewAsType(source, R.id.master_header, "field 'masterHeader'", LinearLayout.class);
    target.masterLayout = Utils.findRequiredViewAsType(source, R.id.master_layout, "field 'masterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_input, "field 'phoneInput' and method 'onPhoneTextChanged'");
    target.phoneInput = Utils.castView(view, R.id.phone_input, "field 'phoneInput'", ImeMaskedEditText.class);
    phoneInputWithWatcher = view;
    // Only onTextChanged reports, once per edit of the text. The before and after callbacks do
    // nothing, and none of the change details reach the fragment.
    phoneInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSendClick takes no argument, so the clicked view is not passed on.
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaitingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterIcon = null;
    target.masterName = null;
    target.masterPosition = null;
    target.masterPrice = null;
    target.serviceDate = null;
    target.timeFrom = null;
    target.timeTo = null;
    target.masterHeader = null;
    target.masterLayout = null;
    target.phoneInput = null;
    target.send = null;

    // Listeners are detached through the saved views, since the fragment's fields were nulled just
    // above.
    serviceDateClick.setOnClickListener(null);
    serviceDateClick = null;
    timeFromClick.setOnClickListener(null);
    timeFromClick = null;
    timeToClick.setOnClickListener(null);
    timeToClick = null;
    ((TextView) phoneInputWithWatcher).removeTextChangedListener(phoneInputTextWatcher);
    phoneInputTextWatcher = null;
    phoneInputWithWatcher = null;

    sendClick.setOnClickListener(null);
    sendClick = null;
  }
}
