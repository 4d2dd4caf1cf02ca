/*
 * Holds the inflated activity_main layout and its required child views as final fields. inflate
 * builds the view tree, optionally adds it to a parent, and hands it to bind. bind looks up each
 * required view by id in a fixed order and creates the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package xyz.welnetix.superpi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.welnetix.superpi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RadioButton rbPiOption1;

  @NonNull
  public final RadioButton rbPiOption2;

  @NonNull
  public final RadioButton rbPiOption3;

  @NonNull
  public final RadioButton rbPiOption4;

  @NonNull
  public final RadioButton rbPiOption5;

  @NonNull
  public final RadioGroup rgPiOption;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull RadioButton rbPiOption1, @NonNull RadioButton rbPiOption2,
      @NonNull RadioButton rbPiOption3, @NonNull RadioButton rbPiOption4,
      @NonNull RadioButton rbPiOption5, @NonNull RadioGroup rgPiOption,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rbPiOption1 = rbPiOption1;
    this.rbPiOption2 = rbPiOption2;
    this.rbPiOption3 = rbPiOption3;
    this.rbPiOption4 = rbPiOption4;
    this.rbPiOption5 = rbPiOption5;
    this.rgPiOption = rgPiOption;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as MainActivity does before calling
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; attachment is done by the addView call
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the failing view's id in id for
    // the error message after the block.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rb_pi_option_1;
      RadioButton rbPiOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPiOption1 == null) {
        break missingId;
      }

      id = R.id.rb_pi_option_2;
      RadioButton rbPiOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPiOption2 == null) {
        break missingId;
      }

      id = R.id.rb_pi_option_3;
      RadioButton rbPiOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPiOption3 == null) {
        break missingId;
      }

      id = R.id.rb_pi_option_4;
      RadioButton rbPiOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbPiOption4 == null) {
        break missingId;
      }

      id = R.id.rb_pi_option_5;
      RadioButton rbPiOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rbPiOption5 == null) {
        break missingId;
      }

      id = R.id.rg_pi_option;
      RadioGroup rgPiOption = ViewBindings.findChildViewById(rootView, id);
      if (rgPiOption == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, btnStart, rbPiOption1, rbPiOption2,
          rbPiOption3, rbPiOption4, rbPiOption5, rgPiOption, tvStatus);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
