/*
 * Fills and clears the seven text views of CommunityAdapter.ViewHodler. bind looks up each id in
 * the source in a fixed order, casts it to TextView and stores it in the holder field. It then
 * returns an InnerUnbinder that holds the target. unbind nulls all seven fields once and refuses a
 * second call.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class CommunityAdapter$ViewHodler$$ViewBinder<T extends CommunityAdapter.ViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all seven required
    // views are found. A missing id ends bind with an error that names the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.village_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.village_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.village_house_num_tv, "field 'houseNumTv'");
    target.houseNumTv = finder.castView(view, R.id.village_house_num_tv, "field 'houseNumTv'");
    view = finder.findRequiredView(source, R.id.village_ower_num_tv, "field 'ownerNumTv'");
    target.ownerNumTv = finder.castView(view, R.id.village_ower_num_tv, "field 'ownerNumTv'");
    view = finder.findRequiredView(source, R.id.village_dis_house_tv, "field 'disHouseNumTv'");
    target.disHouseNumTv = finder.castView(view, R.id.village_dis_house_tv, "field 'disHouseNumTv'");
    view = finder.findRequiredView(source, R.id.village_tenant_num_tv, "field 'tenantNumTv'");
    target.tenantNumTv = finder.castView(view, R.id.village_tenant_num_tv, "field 'tenantNumTv'");
    view = finder.findRequiredView(source, R.id.village_safety_num_tv, "field 'safetyNumTv'");
    target.safetyNumTv = finder.castView(view, R.id.village_safety_num_tv, "field 'safetyNumTv'");
    view = finder.findRequiredView(source, R.id.village_contr_person_num_tv, "field 'contrPersonlNumTv'");
    target.contrPersonlNumTv = finder.castView(view, R.id.village_contr_person_num_tv, "field 'contrPersonlNumTv'");
    return unbinder;
  }

  /**
   * createUnbinder is protected, so a subclass binder can return its own InnerUnbinder that also
   * clears any fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommunityAdapter.ViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the fields set in bind, so a field added there also needs nulling here.
     */
    protected void unbind(T target) {
      target.nameTv = null;
      target.houseNumTv = null;
      target.ownerNumTv = null;
      target.disHouseNumTv = null;
      target.tenantNumTv = null;
      target.safetyNumTv = null;
      target.contrPersonlNumTv = null;
    }
  }
}
