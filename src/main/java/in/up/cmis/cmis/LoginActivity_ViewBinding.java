/*
 * Binds the login screen's two text inputs, their two TextInputLayout wrappers and the login
 * button to fields of a LoginActivity, and sends debounced button clicks to its no-argument
 * onViewClicked. The constructor fills the fields, and a single later unbind call nulls them and
 * detaches the listener.
 */
package in.up.cmis.cmis;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f08006d;

  /**
   * Searches from the window's decor view, so the activity's content must already contain all five
   * ids.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // given class; the quoted text only labels the member in that error.
    target.inputUserName = Utils.castView(Utils.findRequiredView(source, R.id.input_user_name, "field 'inputUserName'"), R.id.input_user_name, "field 'inputUserName'", EditText.class);
    target.inputLayoutUserName = Utils.castView(Utils.findRequiredView(source, R.id.input_layout_user_name, "field 'inputLayoutUserName'"), R.id.input_layout_user_name, "field 'inputLayoutUserName'", TextInputLayout.class);
    target.inputPassword = Utils.castView(Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword'"), R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.castView(Utils.findRequiredView(source, R.id.input_layout_password, "field 'inputLayoutPassword'"), R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // Kept so unbind can remove the listener, which captures target and would otherwise keep the
    // activity reachable from the button.
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUserName = null;
    target.inputLayoutUserName = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.btnLogin = null;

    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
  }
}
