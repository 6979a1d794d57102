/*
 * Connects a DashboardActivity to its layout. The constructor finds each view by id under a root
 * view, casts it to the field's type and assigns it to the activity. It also gives the three
 * buttons click listeners that all call onViewClicked. The button views are kept here as well, so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package in.up.cmis.cmis;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.up.cmis.cmis.util.CmisTextView;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View btnYojanaEntryView;
  private View btnLogoutView;
  private View btnPhotoEntryView;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // CmisTextView; both put the quoted field name in the message.
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", CmisTextView.class);
    target.tvDepartment = Utils.castView(Utils.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'"), R.id.tvDepartment, "field 'tvDepartment'", CmisTextView.class);
    target.tvPost = Utils.castView(Utils.findRequiredView(source, R.id.tvPost, "field 'tvPost'"), R.id.tvPost, "field 'tvPost'", CmisTextView.class);
    view = Utils.findRequiredView(source, R.id.btnYojanaEntry, "field 'btnYojanaEntry' and method 'onViewClicked'");
    target.btnYojanaEntry = Utils.castView(view, R.id.btnYojanaEntry, "field 'btnYojanaEntry'", AppCompatButton.class);
    btnYojanaEntryView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", AppCompatButton.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoEntry, "field 'btnPhotoEntry' and method 'onViewClicked'");
    target.btnPhotoEntry = Utils.castView(view, R.id.btnPhotoEntry, "field 'btnPhotoEntry'", AppCompatButton.class);
    btnPhotoEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // Unbinding is one-shot: target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDepartment = null;
    target.tvPost = null;
    target.btnYojanaEntry = null;
    target.btnLogout = null;
    target.btnPhotoEntry = null;

    // Listeners are removed through the kept button references, because the activity's own fields
    // were nulled just above.
    btnYojanaEntryView.setOnClickListener(null);
    btnYojanaEntryView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnPhotoEntryView.setOnClickListener(null);
    btnPhotoEntryView = null;
  }
}
