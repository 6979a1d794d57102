/*
 * Connects a ProgressEntryActivity to its layout: twenty-two views are cast and stored in the
 * activity's fields, and ten clickable views get a debounced listener that passes the clicked view
 * to the activity's single onViewClicked(View). Four of those clickable views, tvViewImages and
 * the three picture views, get no activity field and are held only in this binding. Every lookup
 * throws when its id is missing, so the layout must be in place before construction. unbind then
 * clears the fields and the ten listeners, and may be called only once.
 */
package in.up.cmis.cmis;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.up.cmis.cmis.util.CmisTextView;

public class ProgressEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ProgressEntryActivity target;

  /**
   * Each of these ten fields holds a view whose click listener this binding set, so unbind can
   * remove that listener again.
   */
  private View view7f080135;

  private View view7f080136;

  private View view7f08013d;

  private View view7f080134;

  private View view7f08013b;

  private View view7f080076;

  private View tvViewImagesView;

  private View imgPic1View;

  private View imgPic2View;

  private View imgPic3View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * contain every id bound below.
   */
  public ProgressEntryActivity_ViewBinding(ProgressEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressEntryActivity_ViewBinding(final ProgressEntryActivity target, View source) {
    this.target = target;

    View view;
    // The same view object is stored on the target for the activity's use and kept here for
    // unbind. Because findRequiredView throws on a missing id, a failure at any step leaves the
    // later fields unset.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080135 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. doClick forwards the actual
    // clicked view, and because all ten listeners call the same method, onViewClicked has to tell
    // the sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView throws when the found view is not an AppCompatTextView; the quoted description only
    // labels the member in that error message.
    target.tvDepartment = Utils.castView(Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llDepartment, "field 'llDepartment' and method 'onViewClicked'");
    target.llDepartment = Utils.castView(view, R.id.llDepartment, "field 'llDepartment'", LinearLayout.class);
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYojana = Utils.castView(Utils.findRequiredView(source, R.id.tv_yojana, "field 'tvYojana'"), R.id.tv_yojana, "field 'tvYojana'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yojan, "field 'llYojan' and method 'onViewClicked'");
    target.llYojan = Utils.castView(view, R.id.ll_yojan, "field 'llYojan'", LinearLayout.class);
    view7f08013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvActivity = Utils.castView(Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'"), R.id.tv_activity, "field 'tvActivity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    view7f080134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These seven views are cast to CmisTextView, so the layout must declare that class or a
    // subclass of it for each id.
    target.tvYojanaName = Utils.castView(Utils.findRequiredView(source, R.id.tv_yojana_name, "field 'tvYojanaName'"), R.id.tv_yojana_name, "field 'tvYojanaName'", CmisTextView.class);
    target.tvYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'", CmisTextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", CmisTextView.class);
    target.tvDepartmentName = Utils.castView(Utils.findRequiredView(source, R.id.tv_department_name, "field 'tvDepartmentName'"), R.id.tv_department_name, "field 'tvDepartmentName'", CmisTextView.class);
    target.tvLagat = Utils.castView(Utils.findRequiredView(source, R.id.tv_lagat, "field 'tvLagat'"), R.id.tv_lagat, "field 'tvLagat'", CmisTextView.class);
    target.tvTarget = Utils.castView(Utils.findRequiredView(source, R.id.tv_target, "field 'tvTarget'"), R.id.tv_target, "field 'tvTarget'", CmisTextView.class);
    target.tvActivityTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'", CmisTextView.class);
    target.etProgress = Utils.castView(Utils.findRequiredView(source, R.id.et_progress, "field 'etProgress'"), R.id.et_progress, "field 'etProgress'", AppCompatEditText.class);
    // etKramikProgress is cast to CmisTextView, unlike etProgress and etKramikP, which must be
    // AppCompatEditText.
    target.etKramikProgress = Utils.castView(Utils.findRequiredView(source, R.id.et_kramik_progress, "field 'etKramikProgress'"), R.id.et_kramik_progress, "field 'etKramikProgress'", CmisTextView.class);
    target.etKramikP = Utils.castView(Utils.findRequiredView(source, R.id.et_kramik_p, "field 'etKramikP'"), R.id.et_kramik_p, "field 'etKramikP'", AppCompatEditText.class);
    target.tvProgressPer = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress_per, "field 'tvProgressPer'"), R.id.tv_progress_per, "field 'tvProgressPer'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress_per, "field 'llProgressPer' and method 'onViewClicked'");
    target.llProgressPer = Utils.castView(view, R.id.ll_progress_per, "field 'llProgressPer'", LinearLayout.class);
    view7f08013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYojanaEntry, "field 'btnYojanaEntry' and method 'onViewClicked'");
    target.btnYojanaEntry = Utils.castView(view, R.id.btnYojanaEntry, "field 'btnYojanaEntry'", AppCompatButton.class);
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llShowHide and etDelayReason are bound without listeners, so unbind only nulls their fields.
    target.llShowHide = Utils.castView(Utils.findRequiredView(source, R.id.ll_show_hide, "field 'llShowHide'"), R.id.ll_show_hide, "field 'llShowHide'", LinearLayout.class);
    target.etDelayReason = Utils.castView(Utils.findRequiredView(source, R.id.et_delay_reason, "field 'etDelayReason'"), R.id.et_delay_reason, "field 'etDelayReason'", EditText.class);
    // This view has no target field and the description names only the method. The view is kept
    // solely in tvViewImagesView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvViewImages, "method 'onViewClicked'");
    tvViewImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three picture views follow the same listener-only pattern, each with its own holder
    // field.
    view = Utils.findRequiredView(source, R.id.imgPic1, "method 'onViewClicked'");
    imgPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPic2, "method 'onViewClicked'");
    imgPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPic3, "method 'onViewClicked'");
    imgPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressEntryActivity target = this.target;
    // A second call throws here because the first call nulled this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-two activity fields set by the constructor, so the activity no longer
    // refers to these views.
    target.llBack = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvYojana = null;
    target.llYojan = null;
    target.tvActivity = null;
    target.llActivity = null;
    target.tvYojanaName = null;
    target.tvYear = null;
    target.tvDate = null;
    target.tvDepartmentName = null;
    target.tvLagat = null;
    target.tvTarget = null;
    target.tvActivityTitle = null;
    target.etProgress = null;
    target.etKramikProgress = null;
    target.etKramikP = null;
    target.tvProgressPer = null;
    target.llProgressPer = null;
    target.btnYojanaEntry = null;
    target.llShowHide = null;
    target.etDelayReason = null;

    // Each anonymous listener captures target, so leaving it on its view would keep the activity
    // reachable through the view hierarchy. All ten listeners are removed and their holders
    // nulled.
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
    view7f08013b.setOnClickListener(null);
    view7f08013b = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    tvViewImagesView.setOnClickListener(null);
    tvViewImagesView = null;
    imgPic1View.setOnClickListener(null);
    imgPic1View = null;
    imgPic2View.setOnClickListener(null);
    imgPic2View = null;
    imgPic3View.setOnClickListener(null);
    imgPic3View = null;
  }
}
