/*
 * Looks up the views of a YojanaPhotoEntry screen by resource id, checks each one's type, and
 * stores it in the matching field of the target. It also attaches a click listener to 15 of those
 * views, and every listener sends the clicked view to the target's single onViewClicked(View)
 * handler. The binding must be built after the target's layout is in place, because every lookup
 * is required and fails at once if its id is absent. unbind() reverses the work: it clears the
 * target's view fields, then detaches each stored listener and drops the reference to it. A second
 * call to unbind() is refused.
 */
package in.up.cmis.cmis;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.up.cmis.cmis.util.CmisTextView;

public class YojanaPhotoEntry_ViewBinding implements Unbinder {
  /**
   * The bound screen, held until unbind() sets it to null. A null value is what marks this binding
   * as already cleared.
   */
  private YojanaPhotoEntry target;

  /**
   * This and the following View fields keep only the views that got a click listener, so unbind()
   * can detach exactly those listeners later. Views bound without a listener get no such field.
   */
  private View llBackView;

  private View llDepartmentView;

  private View llYojanView;

  private View btnPhoto1View;

  private View btnPhoto2View;

  private View btnPhot3View;

  private View tvViewPhotoView;

  private View btnYojanaEntryView;

  private View llLambitLevelView;

  private View etLambitDateView;

  private View llDelayReasonView;

  private View tvUcDateView;

  private View tvLagatDateView;

  private View tvYojanaCompleteDateView;

  private View tvGoDateView;

  public YojanaPhotoEntry_ViewBinding(YojanaPhotoEntry target) {
    // Uses the window's decor view as the root, so the search covers the whole window. The
    // target's content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one fixed sequence. If a lookup or cast throws partway through, the fields assigned
   * before it stay set on the target, and the later ones stay unassigned.
   */
  public YojanaPhotoEntry_ViewBinding(final YojanaPhotoEntry target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that the same instance can
    // also be saved into its View field.
    View view;
    // The description string only goes into the exception message that findRequiredView or
    // castView produces when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. The
    // anonymous class captures the final target parameter, which is why unbind() has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view sends clicks to this same method, so onViewClicked must tell the source
        // apart, for example by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // A view bound without a listener is looked up and cast in one expression, and no extra
    // reference to it is kept here.
    target.tvDepartment = Utils.castView(Utils.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'"), R.id.tvDepartment, "field 'tvDepartment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llDepartment, "field 'llDepartment' and method 'onViewClicked'");
    target.llDepartment = Utils.castView(view, R.id.llDepartment, "field 'llDepartment'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYojana = Utils.castView(Utils.findRequiredView(source, R.id.tvYojana, "field 'tvYojana'"), R.id.tvYojana, "field 'tvYojana'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yojan, "field 'llYojan' and method 'onViewClicked'");
    target.llYojan = Utils.castView(view, R.id.ll_yojan, "field 'llYojan'", LinearLayout.class);
    llYojanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto1, "field 'btnPhoto1' and method 'onViewClicked'");
    target.btnPhoto1 = Utils.castView(view, R.id.btnPhoto1, "field 'btnPhoto1'", Button.class);
    btnPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ImageView next to the first photo button, bound as a plain field with no click handling.
    target.ivPhoto1 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhoto1, "field 'ivPhoto1'"), R.id.ivPhoto1, "field 'ivPhoto1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPhoto2, "field 'btnPhoto2' and method 'onViewClicked'");
    target.btnPhoto2 = Utils.castView(view, R.id.btnPhoto2, "field 'btnPhoto2'", Button.class);
    btnPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id are both spelled ivPhot2 here, so the layout id and the field name must stay
    // exactly as written for the lookup to succeed.
    target.ivPhot2 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhot2, "field 'ivPhot2'"), R.id.ivPhot2, "field 'ivPhot2'", ImageView.class);
    // The field, the id and the saved view are all named btnPhot3. Only the first three photo
    // buttons reach onViewClicked through this binding.
    view = Utils.findRequiredView(source, R.id.btnPhot3, "field 'btnPhot3' and method 'onViewClicked'");
    target.btnPhot3 = Utils.castView(view, R.id.btnPhot3, "field 'btnPhot3'", Button.class);
    btnPhot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhoto3 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhoto3, "field 'ivPhoto3'"), R.id.ivPhoto3, "field 'ivPhoto3'", ImageView.class);
    // btnPhoto4 to btnPhoto6 are bound as fields only. No listener is attached to them here, so
    // their clicks do not go through onViewClicked from this class.
    target.btnPhoto4 = Utils.castView(Utils.findRequiredView(source, R.id.btnPhoto4, "field 'btnPhoto4'"), R.id.btnPhoto4, "field 'btnPhoto4'", Button.class);
    target.ivPhoto4 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhoto4, "field 'ivPhoto4'"), R.id.ivPhoto4, "field 'ivPhoto4'", ImageView.class);
    target.btnPhoto5 = Utils.castView(Utils.findRequiredView(source, R.id.btnPhoto5, "field 'btnPhoto5'"), R.id.btnPhoto5, "field 'btnPhoto5'", Button.class);
    target.ivPhoto5 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhoto5, "field 'ivPhoto5'"), R.id.ivPhoto5, "field 'ivPhoto5'", ImageView.class);
    target.btnPhoto6 = Utils.castView(Utils.findRequiredView(source, R.id.btnPhoto6, "field 'btnPhoto6'"), R.id.btnPhoto6, "field 'btnPhoto6'", Button.class);
    target.ivPhoto6 = Utils.castView(Utils.findRequiredView(source, R.id.ivPhoto6, "field 'ivPhoto6'"), R.id.ivPhoto6, "field 'ivPhoto6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_viewPhoto, "field 'tvViewPhoto' and method 'onViewClicked'");
    target.tvViewPhoto = Utils.castView(view, R.id.tv_viewPhoto, "field 'tvViewPhoto'", TextView.class);
    tvViewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYojanaEntry, "field 'btnYojanaEntry' and method 'onViewClicked'");
    // The cast uses the AppCompat button class, so the inflated view must be an instance of it, or
    // castView throws.
    target.btnYojanaEntry = Utils.castView(view, R.id.btnYojanaEntry, "field 'btnYojanaEntry'", AppCompatButton.class);
    btnYojanaEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next three fields must be instances of the app's own CmisTextView class, and
    // castView checks that at bind time.
    target.tvYojanaName = Utils.castView(Utils.findRequiredView(source, R.id.tvYojanaName, "field 'tvYojanaName'"), R.id.tvYojanaName, "field 'tvYojanaName'", CmisTextView.class);
    target.tvKardaiVibhag = Utils.castView(Utils.findRequiredView(source, R.id.tv_kardaiVibhag, "field 'tvKardaiVibhag'"), R.id.tv_kardaiVibhag, "field 'tvKardaiVibhag'", CmisTextView.class);
    target.tvApproveYear = Utils.castView(Utils.findRequiredView(source, R.id.tvApproveYear, "field 'tvApproveYear'"), R.id.tvApproveYear, "field 'tvApproveYear'", CmisTextView.class);
    target.tvYojanaCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_yojanaCost, "field 'tvYojanaCost'"), R.id.tv_yojanaCost, "field 'tvYojanaCost'", CmisTextView.class);
    // Despite its et prefix, etYojanaDetails is bound and cast as a TextView, not as an EditText.
    target.etYojanaDetails = Utils.castView(Utils.findRequiredView(source, R.id.etYojanaDetails, "field 'etYojanaDetails'"), R.id.etYojanaDetails, "field 'etYojanaDetails'", TextView.class);
    target.etLagat = Utils.castView(Utils.findRequiredView(source, R.id.et_lagat, "field 'etLagat'"), R.id.et_lagat, "field 'etLagat'", EditText.class);
    target.tvLambitLevel = Utils.castView(Utils.findRequiredView(source, R.id.tvLambitLevel, "field 'tvLambitLevel'"), R.id.tvLambitLevel, "field 'tvLambitLevel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llLambitLevel, "field 'llLambitLevel' and method 'onViewClicked'");
    target.llLambitLevel = Utils.castView(view, R.id.llLambitLevel, "field 'llLambitLevel'", LinearLayout.class);
    llLambitLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date field is an EditText that also gets a click listener, so tapping it reaches
    // onViewClicked in addition to any normal text-entry behaviour.
    view = Utils.findRequiredView(source, R.id.etLambitDate, "field 'etLambitDate' and method 'onViewClicked'");
    target.etLambitDate = Utils.castView(view, R.id.etLambitDate, "field 'etLambitDate'", EditText.class);
    etLambitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These LinearLayouts are bound as fields with no click handling, so only the target's own
    // code can act on them.
    target.llLambitSh = Utils.castView(Utils.findRequiredView(source, R.id.llLambitSh, "field 'llLambitSh'"), R.id.llLambitSh, "field 'llLambitSh'", LinearLayout.class);
    target.llkriyasheelid = Utils.castView(Utils.findRequiredView(source, R.id.llkriyasheelid, "field 'llkriyasheelid'"), R.id.llkriyasheelid, "field 'llkriyasheelid'", LinearLayout.class);
    target.llLambitA = Utils.castView(Utils.findRequiredView(source, R.id.llLambitA, "field 'llLambitA'"), R.id.llLambitA, "field 'llLambitA'", LinearLayout.class);
    target.etAwmuktAmount = Utils.castView(Utils.findRequiredView(source, R.id.etAwmuktAmount, "field 'etAwmuktAmount'"), R.id.etAwmuktAmount, "field 'etAwmuktAmount'", EditText.class);
    target.etKramikAmount = Utils.castView(Utils.findRequiredView(source, R.id.etKramikAmount, "field 'etKramikAmount'"), R.id.etKramikAmount, "field 'etKramikAmount'", EditText.class);
    target.etAbhiyukti = Utils.castView(Utils.findRequiredView(source, R.id.etAbhiyukti, "field 'etAbhiyukti'"), R.id.etAbhiyukti, "field 'etAbhiyukti'", EditText.class);
    target.tvKriyasheel = Utils.castView(Utils.findRequiredView(source, R.id.tvKriyasheel, "field 'tvKriyasheel'"), R.id.tvKriyasheel, "field 'tvKriyasheel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llDelayReason, "field 'llDelayReason' and method 'onViewClicked'");
    target.llDelayReason = Utils.castView(view, R.id.llDelayReason, "field 'llDelayReason'", LinearLayout.class);
    llDelayReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkboxes get no listener from this class, so the target has to read their checked state or
    // attach handlers itself.
    target.cbLambit = Utils.castView(Utils.findRequiredView(source, R.id.cb_lambit, "field 'cbLambit'"), R.id.cb_lambit, "field 'cbLambit'", CheckBox.class);
    target.llYojanaDetailsSh = Utils.castView(Utils.findRequiredView(source, R.id.llYojanaDetailsSh, "field 'llYojanaDetailsSh'"), R.id.llYojanaDetailsSh, "field 'llYojanaDetailsSh'", LinearLayout.class);
    target.cbUc = Utils.castView(Utils.findRequiredView(source, R.id.cb_uc, "field 'cbUc'"), R.id.cb_uc, "field 'cbUc'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ucDate, "field 'tvUcDate' and method 'onViewClicked'");
    target.tvUcDate = Utils.castView(view, R.id.tv_ucDate, "field 'tvUcDate'", TextView.class);
    tvUcDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lagatDate, "field 'tvLagatDate' and method 'onViewClicked'");
    target.tvLagatDate = Utils.castView(view, R.id.tv_lagatDate, "field 'tvLagatDate'", TextView.class);
    tvLagatDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name cbAnumodit differs from its layout id cb_lambitA. Renaming either side means
    // this line has to change too, or the lookup fails.
    target.cbAnumodit = Utils.castView(Utils.findRequiredView(source, R.id.cb_lambitA, "field 'cbAnumodit'"), R.id.cb_lambitA, "field 'cbAnumodit'", CheckBox.class);
    target.cbYojanaComplete = Utils.castView(Utils.findRequiredView(source, R.id.cb_YojanaComplete, "field 'cbYojanaComplete'"), R.id.cb_YojanaComplete, "field 'cbYojanaComplete'", CheckBox.class);
    // Like the other date views bound here, this one is clickable and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvYojanaCompleteDate, "field 'tvYojanaCompleteDate' and method 'onViewClicked'");
    target.tvYojanaCompleteDate = Utils.castView(view, R.id.tvYojanaCompleteDate, "field 'tvYojanaCompleteDate'", TextView.class);
    tvYojanaCompleteDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound under its underscored id and field name tv_go_number, without a listener.
    target.tv_go_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_go_number, "field 'tv_go_number'"), R.id.tv_go_number, "field 'tv_go_number'", TextView.class);
    // The saved reference for this view is called tvGoDateView, while the target field is
    // tv_go_date. unbind() uses the saved reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_date, "field 'tv_go_date' and method 'onViewClicked'");
    target.tv_go_date = Utils.castView(view, R.id.tv_go_date, "field 'tv_go_date'", TextView.class);
    tvGoDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six photo text fields follow the same pattern, one per photo slot, and none gets a
    // listener.
    target.etPhoto1 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto1, "field 'etPhoto1'"), R.id.etPhoto1, "field 'etPhoto1'", EditText.class);
    target.etPhoto2 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto2, "field 'etPhoto2'"), R.id.etPhoto2, "field 'etPhoto2'", EditText.class);
    target.etPhoto3 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto3, "field 'etPhoto3'"), R.id.etPhoto3, "field 'etPhoto3'", EditText.class);
    target.etPhoto4 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto4, "field 'etPhoto4'"), R.id.etPhoto4, "field 'etPhoto4'", EditText.class);
    target.etPhoto5 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto5, "field 'etPhoto5'"), R.id.etPhoto5, "field 'etPhoto5'", EditText.class);
    target.etPhoto6 = Utils.castView(Utils.findRequiredView(source, R.id.etPhoto6, "field 'etPhoto6'"), R.id.etPhoto6, "field 'etPhoto6'", EditText.class);
    // This is the last required lookup. Once it succeeds, every field named in unbind() has been
    // assigned.
    target.ll_abhiYukti = Utils.castView(Utils.findRequiredView(source, R.id.ll_abhiYukti, "field 'll_abhiYukti'"), R.id.ll_abhiYukti, "field 'll_abhiYukti'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YojanaPhotoEntry target = this.target;
    // Guards against a second call. The first call sets target to null, so any later call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any call to unbind() after this point hits the guard
    // above.
    this.target = null;

    // Setting each field to null releases the views from the target. Any later use of these fields
    // by the target, after unbind(), will find null.
    target.llBack = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvYojana = null;
    target.llYojan = null;
    target.btnPhoto1 = null;
    target.ivPhoto1 = null;
    target.btnPhoto2 = null;
    target.ivPhot2 = null;
    target.btnPhot3 = null;
    target.ivPhoto3 = null;
    target.btnPhoto4 = null;
    target.ivPhoto4 = null;
    target.btnPhoto5 = null;
    target.ivPhoto5 = null;
    target.btnPhoto6 = null;
    target.ivPhoto6 = null;
    target.tvViewPhoto = null;
    target.btnYojanaEntry = null;
    target.tvYojanaName = null;
    target.tvKardaiVibhag = null;
    target.tvApproveYear = null;
    target.tvYojanaCost = null;
    target.etYojanaDetails = null;
    target.etLagat = null;
    target.tvLambitLevel = null;
    target.llLambitLevel = null;
    target.etLambitDate = null;
    target.llLambitSh = null;
    target.llkriyasheelid = null;
    target.llLambitA = null;
    target.etAwmuktAmount = null;
    target.etKramikAmount = null;
    target.etAbhiyukti = null;
    target.tvKriyasheel = null;
    target.llDelayReason = null;
    target.cbLambit = null;
    target.llYojanaDetailsSh = null;
    target.cbUc = null;
    target.tvUcDate = null;
    target.tvLagatDate = null;
    target.cbAnumodit = null;
    target.cbYojanaComplete = null;
    target.tvYojanaCompleteDate = null;
    target.tv_go_number = null;
    target.tv_go_date = null;
    target.etPhoto1 = null;
    target.etPhoto2 = null;
    target.etPhoto3 = null;
    target.etPhoto4 = null;
    target.etPhoto5 = null;
    target.etPhoto6 = null;
    target.ll_abhiYukti = null;

    // Each listener holds the target through its captured reference. Setting the listener to null
    // stops clicks from reaching onViewClicked after unbinding, and dropping the View field
    // releases the view.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    llYojanView.setOnClickListener(null);
    llYojanView = null;
    btnPhoto1View.setOnClickListener(null);
    btnPhoto1View = null;
    btnPhoto2View.setOnClickListener(null);
    btnPhoto2View = null;
    btnPhot3View.setOnClickListener(null);
    btnPhot3View = null;
    tvViewPhotoView.setOnClickListener(null);
    tvViewPhotoView = null;
    btnYojanaEntryView.setOnClickListener(null);
    btnYojanaEntryView = null;
    llLambitLevelView.setOnClickListener(null);
    llLambitLevelView = null;
    etLambitDateView.setOnClickListener(null);
    etLambitDateView = null;
    llDelayReasonView.setOnClickListener(null);
    llDelayReasonView = null;
    tvUcDateView.setOnClickListener(null);
    tvUcDateView = null;
    tvLagatDateView.setOnClickListener(null);
    tvLagatDateView = null;
    tvYojanaCompleteDateView.setOnClickListener(null);
    tvYojanaCompleteDateView = null;
    // The last of the 15 saved views. After this, the binding holds no views and no target.
    tvGoDateView.setOnClickListener(null);
    tvGoDateView = null;
  }
}
