/*
 * Connects a BonusView to its child views. The constructor looks up the bonus text, bonus value
 * and root views under a source view and stores them in the target's fields. Later, unbind clears
 * those fields, and it may run only once per binding.
 */
package com.weltarex.estet.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class BonusView_ViewBinding implements Unbinder {
  private BonusView target;

  @UiThread
  public BonusView_ViewBinding(BonusView target) {
    this(target, target);
  }

  @UiThread
  public BonusView_ViewBinding(BonusView target, View source) {
    this.target = target;

    // Leaves the field null instead of throwing when the layout lacks this id.
    target.bonusText = Utils.findOptionalViewAsType(source, R.id.bonus_text, "field 'bonusText'", TextView.class);
    target.bonusValue = Utils.findOptionalViewAsType(source, R.id.bonus_value, "field 'bonusValue'", TextView.class);
    target.root = source.findViewById(R.id.root);
  }

  @Override
  public void unbind() {
    BonusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonusText = null;
    target.bonusValue = null;
    target.root = null;
  }
}
